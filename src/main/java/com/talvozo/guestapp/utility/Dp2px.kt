package com.talvozo.guestapp.utility

import com.talvozo.guestapp.views.DPtoPX

/** Density-independent pixels to whole pixels. */
fun getDp2px(dp: Int): Int = DPtoPX(dp.toFloat())
