/*
 * A thousands-separator flag plus three Int settings for the decimal parts.
 */
package com.talvozo.guestapp.views.base

interface INumberText {
    var isThousandsSeparate : Boolean
    var minNumberInLeftDecimal: Int
    var cutWithNumberInRightDecimal : Int
    var roundWithNumberInRightDecimal : Int
}
