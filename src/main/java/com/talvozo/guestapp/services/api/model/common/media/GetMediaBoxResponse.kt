/*
 * Media box response with exactly the notifications response's structure, adding nothing.
 */
package com.talvozo.guestapp.services.api.model.common.media

import com.talvozo.guestapp.services.api.model.common.notification.GetNotificationsResponse

class GetMediaBoxResponse: GetNotificationsResponse()
