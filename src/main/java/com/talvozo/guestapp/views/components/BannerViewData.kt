/*
 * Holds the option list for one banner carousel row.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart

public class BannerViewData {
    public var options: ArrayList<OptionDynamicPart>? = null
}
