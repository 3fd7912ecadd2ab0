/*
 * A NumberPicker with no behaviour of its own; every constructor forwards to the platform one.
 */
package com.talvozo.guestapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class ScheduleTimeWheelPicker : NumberPicker {
    constructor(context: Context?) : super(context)

    /**
     * The attribute form lets layouts inflate it from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
