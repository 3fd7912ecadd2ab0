/*
 * Holds the option list for a branch-selection row.
 */
package com.talvozo.guestapp.views.components

import com.talvozo.guestapp.services.api.model.common.home.OptionDynamicPart

public class BranchSelectionViewData {

    public var options: ArrayList<OptionDynamicPart>? = null

}
