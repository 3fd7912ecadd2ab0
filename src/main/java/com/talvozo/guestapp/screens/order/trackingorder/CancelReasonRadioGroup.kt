/*
 * Extends RadioGroup's single-choice rule to RadioButtons nested at any depth. Each added child is
 * searched recursively for buttons. Each button found gets its own check listener, which unchecks
 * the others and reports to the stored listener.
 */
package com.talvozo.guestapp.screens.order.trackingorder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A RadioGroup whose radio buttons may sit inside row layouts (OptionCancelOrderLayout): checking
 * one unchecks the others, checkedItem is the checked button, and the check listener hears each
 * new choice.
 */
class CancelReasonRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private val buttons = arrayListOf<RadioButton>()
    private var listener: OnCheckedChangeListener? = null

    /** The checked button, or null while nothing is chosen. */
    val checkedItem: RadioButton?
        get() = buttons.firstOrNull { it.isChecked }

    /**
     * The listener is stored here instead of being passed to RadioGroup. It is called only when a
     * collected button becomes checked.
     */
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /**
     * All of ViewGroup's addView overloads end up here, so children inflated from XML are
     * collected too. Only the buttons already in a subtree when it is added are found.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let { collect(it) }
    }

    private fun collect(view: View) {
        when (view) {
            is RadioButton -> {
                buttons.add(view)
                view.setOnCheckedChangeListener { button, isChecked ->
                    if (!isChecked) return@setOnCheckedChangeListener
                    // Unchecking fires those buttons' listeners with false, and they return at
                    // once, so nothing recurses.
                    buttons.filter { it !== button && it.isChecked }.forEach { it.isChecked = false }
                    listener?.onCheckedChanged(this, button.id)
                }
            }
            is ViewGroup -> (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
    }
}
