/*
 * Provides a single-line text field with the app's text style, a rounded stroked background, fixed
 * padding, a minimum height and a Next action on the keyboard. The three constructors repeat the
 * same setup, so a style change must be made in each of them. Overriding setEnabled swaps the
 * background and text color so a disabled field looks distinct. The hint color stays as set at
 * construction.
 */
package com.talvozo.guestapp.views.components.inputs

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.DPtoPX

class InputBox: AppCompatEditText {
    constructor(context: Context) :super(context){
        setTextAppearance(R.style.typo_body_14_regular)
        background = ContextCompat.getDrawable(context, R.drawable.background_corner_stroke_light_gray)
        imeOptions = EditorInfo.IME_ACTION_NEXT
        includeFontPadding = false
        inputType = InputType.TYPE_CLASS_TEXT
        // Setting both maxLines and setLines(1) keeps the view exactly one line tall, on top of
        // the plain text input type set above.
        maxLines = 1
        setLines(1)
        minHeight= DPtoPX(38f)
        setPadding(DPtoPX(12f), DPtoPX(8f), DPtoPX(12f), DPtoPX(8f))
        setTextColor(ContextCompat.getColor(context, R.color.colorContent_Primary))
        setHintTextColor(ContextCompat.getColor(context, R.color.colorContent_Tertiary))
    }

    constructor(context: Context, attrSet: AttributeSet?) : super(context, attrSet){
        setTextAppearance(R.style.typo_body_14_regular)
        background = ContextCompat.getDrawable(context, R.drawable.background_corner_stroke_light_gray)
        imeOptions = EditorInfo.IME_ACTION_NEXT
        includeFontPadding = false
        inputType = InputType.TYPE_CLASS_TEXT
        maxLines = 1
        setLines(1)
        minHeight= DPtoPX(38f)
        setPadding(DPtoPX(12f), DPtoPX(8f), DPtoPX(12f), DPtoPX(8f))
        setTextColor(ContextCompat.getColor(context, R.color.colorContent_Primary))
        setHintTextColor(ContextCompat.getColor(context, R.color.colorContent_Tertiary))
    }

    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int) : super(context, attrSet, defStyleAttr){
        setTextAppearance(R.style.typo_body_14_regular)
        background = ContextCompat.getDrawable(context, R.drawable.background_corner_stroke_light_gray)
        imeOptions = EditorInfo.IME_ACTION_NEXT
        includeFontPadding = false
        inputType = InputType.TYPE_CLASS_TEXT
        maxLines = 1
        setLines(1)
        minHeight= DPtoPX(38f)
        setPadding(DPtoPX(12f), DPtoPX(8f), DPtoPX(12f), DPtoPX(8f))
        setTextColor(ContextCompat.getColor(context, R.color.colorContent_Primary))
        setHintTextColor(ContextCompat.getColor(context, R.color.colorContent_Tertiary))
    }

    /**
     * The enabled branch restores the exact background and text color the constructors set, so
     * those values must stay in step with the constructors.
     */
    override fun setEnabled(isEnable: Boolean) {
        super.setEnabled(isEnable);
        if (isEnable) {
            background = ContextCompat.getDrawable(context, R.drawable.background_corner_stroke_light_gray)
            setTextColor(ContextCompat.getColor(context, R.color.colorContent_Primary))
        } else {
            // The disabled look uses a separate background drawable and text color, and a later
            // setEnabled(true) switches both back.
            background = ContextCompat.getDrawable(context, R.drawable.background_input_box_disable)
            setTextColor(ContextCompat.getColor(context, R.color.colorContent_Disabled))
        }
    }
}
