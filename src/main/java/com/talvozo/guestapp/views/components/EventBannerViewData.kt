/*
 * Holds the optional list of dynamic-part options for an event banner.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart

class EventBannerViewData {
    var options: ArrayList<OptionDynamicPart>? = null
}
