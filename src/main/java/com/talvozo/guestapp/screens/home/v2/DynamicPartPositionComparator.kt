/*
 * Compares dynamic parts by their position only, so sorting with it puts lower positions first.
 */
package com.talvozo.guestapp.screens.home.v2

import com.talvozo.guestapp.services.api.model.common.home.DynamicPart
import kotlin.comparisons.compareValues

class DynamicPartPositionComparator : Comparator<DynamicPart> {
    override fun compare(o1: DynamicPart, o2: DynamicPart): Int = compareValues(o1.position, o2.position)
}
