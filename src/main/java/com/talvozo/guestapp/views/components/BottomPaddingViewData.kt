/*
 * Holds the top spacing applied by BottomPaddingViewHolder.
 */
package com.talvozo.guestapp.views.components

public class BottomPaddingViewData {

    public var paddingSize: Float = 100f

}
