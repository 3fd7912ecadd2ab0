/*
 * Turns an edit field into an IP address entry box that inserts the dots for the user. Each time
 * characters are typed, a text watcher looks at the group after the last dot and appends a dot
 * once that group is complete. Each constructor installs its own copy of the same watcher, so any
 * change to the rule must be repeated three times.
 */
package com.talvozo.guestapp.views.components.inputs

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class IpAddressEditText: AppCompatEditText {
    constructor(context: Context):super(context){
        // The phone input class asks for a dial-pad style keyboard instead of a full text
        // keyboard.
        inputType = InputType.TYPE_CLASS_PHONE
        addTextChangedListener(object : TextWatcher {

            // lastCount is never reassigned, so it stays 0. As a result, deleting becomes true
            // only for an edit that inserts no characters, such as a backspace, and any edit that
            // adds text runs the dot check.
            var lastCount = 0
            var deleting = false

            override fun afterTextChanged(editable: Editable) {
                if(!deleting){
                    // Splitting on dots gives the part after the last dot. After a trailing dot
                    // that part is empty, so no second dot is added.
                    val editableSplit = editable.split(".")
                    val last = editableSplit[editableSplit.size - 1]
                    // A group is complete at three digits, at a lone "0", or at two digits
                    // above 25: "26" gets a dot while "25" waits for a third digit.
                    if(last.length == 3 || last.equals("0", ignoreCase = true) || last.length == 2 && (Character.getNumericValue(last[0]) > 2 || Character.getNumericValue(last[0]) == 2 && Character.getNumericValue(last[1]) > 5)){
                        // Appending fires the watcher again with one inserted character, but the
                        // new last group is empty, which ends the recursion. Example: typing 1, 9,
                        // 2 gives "192", which becomes "192."; typing 3 then 0 gives "192.30",
                        // which also gets a dot because 30 is above 25.
                        editable.append('.')
                    }
                }
            }

            override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
                deleting = lastCount >= count
            }

            override fun beforeTextChanged(c: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }

    constructor(context: Context, attrSet: AttributeSet?) : super(context, attrSet){
        inputType = InputType.TYPE_CLASS_PHONE
        addTextChangedListener(object : TextWatcher {

            var lastCount = 0
            var deleting = false

            override fun afterTextChanged(editable: Editable) {
                if(!deleting){
                    val editableSplit = editable.split(".")
                    val last = editableSplit[editableSplit.size - 1]
                    if(last.length == 3 || last.equals("0", ignoreCase = true) || last.length == 2 && (Character.getNumericValue(last[0]) > 2 || Character.getNumericValue(last[0]) == 2 && Character.getNumericValue(last[1]) > 5)){
                        editable.append('.')
                    }
                }
            }

            override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
                deleting = lastCount >= count
            }

            override fun beforeTextChanged(c: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }

    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int) : super(context, attrSet, defStyleAttr){
        inputType = InputType.TYPE_CLASS_PHONE
        addTextChangedListener(object : TextWatcher {

            var lastCount = 0
            var deleting = false

            override fun afterTextChanged(editable: Editable) {
                if(!deleting){
                    val editableSplit = editable.split(".")
                    val last = editableSplit[editableSplit.size - 1]
                    if(last.length == 3 || last.equals("0", ignoreCase = true) || last.length == 2 && (Character.getNumericValue(last[0]) > 2 || Character.getNumericValue(last[0]) == 2 && Character.getNumericValue(last[1]) > 5)){
                        editable.append('.')
                    }
                }
            }

            override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
                deleting = lastCount >= count
            }

            override fun beforeTextChanged(c: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }


}
