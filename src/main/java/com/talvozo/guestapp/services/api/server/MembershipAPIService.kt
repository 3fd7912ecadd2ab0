/*
 * Supplies a MembershipAPI proxy, built by createService on the object that APIService's
 * getRetrofit() returns.
 */
package com.talvozo.guestapp.services.api.server

import com.talvozo.guestapp.services.api.model.membership.MembershipAPI

class MembershipAPIService: APIService() {
    fun getMembershipService(): MembershipAPI =
        getRetrofit().createService(MembershipAPI::class.java)
}
