/*
 * Shows a six-cell PIN entry. The typed characters live in a masked EditText, and a horizontal
 * RecyclerView mirrors them one per cell. On each text change the text is split into six strings,
 * the first blank index becomes the adapter's selection, and the list goes to the adapter.
 * Reaching six characters hides the keyboard, disables the cells and passes the PIN to
 * onFinishPinListener. Tapping a cell, or calling focusShowKeyboard, focuses the EditText and
 * opens the keyboard while editing is enabled.
 */
package com.talvozo.guestapp.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvozo.guestapp.databinding.OtpInputLayoutBinding
import com.talvozo.guestapp.views.hideKeyboard
import com.talvozo.guestapp.views.showKeyboard

class PinViewComponent : LinearLayout {

    private var mPinAdapter: PinViewAdapter? = null
    /**
     * Called only once the text reaches six characters, with that full text.
     */
    var onFinishPinListener: ((pin: String) -> Unit)? = null
    /**
     * Controls whether a cell tap focuses the input; each constructor sets it true after initView,
     * and enableLayout changes it.
     */
    private var isEnableEdit = false
    var shouldShowPin = false
    private var binding: OtpInputLayoutBinding? = null

    /**
     * Each constructor inflates the same binding, centers it and wires it through initView before
     * enabling edits.
     */
    constructor(context: Context) : super(context) {
        binding = OtpInputLayoutBinding.inflate(LayoutInflater.from(context))
        binding?.let { addView(it.root) }
        gravity = Gravity.CENTER
        initView()
        isEnableEdit = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OtpInputLayoutBinding.inflate(LayoutInflater.from(context))
        binding?.let { addView(it.root) }
        gravity = Gravity.CENTER
        initView()
        isEnableEdit = true
    }

    constructor(context: Context, attrs: AttributeSet?,  defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = OtpInputLayoutBinding.inflate(LayoutInflater.from(context))
        binding?.let { addView(it.root) }
        gravity = Gravity.CENTER
        initView()
        isEnableEdit = true
    }

    /**
     * Setting the same text again reruns the text watcher, which refreshes the adapter so it
     * redraws with the new shouldShowPin; setText moves the cursor, so the selection is then put
     * back at the end.
     */
    fun showPin(shouldShowPin: Boolean = false) {
        mPinAdapter?.shouldShowPin = (shouldShowPin)
        this.shouldShowPin = shouldShowPin
        binding?.let { binding ->
            binding.edtPinInput.let { editText ->
                editText.setText(editText.text)
            }
            binding.edtPinInput.let { editText ->
                editText.setSelection(editText.text?.length ?: 0)
            }
        }
    }

    /**
     * A disabled layout is drawn at 60% opacity, and clearing isEnableEdit stops cell taps from
     * focusing the input.
     */
    fun enableLayout(isEnable: Boolean = false) {
        binding?.rvwPinView?.isEnabled = isEnable
        binding?.rvwPinView?.alpha = if (isEnable) 1f else 0.6f
        isEnableEdit = isEnable
    }

    fun clearPin() {
        binding?.edtPinInput?.setText("")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun focusShowKeyboard() {
        // Runs the same handler a cell tap uses.
        if (mPinAdapter?.onItemCLickListener != null) {
            mPinAdapter?.onItemCLickListener?.invoke()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        binding?.rvwPinView?.isEnabled = true
        binding?.rvwPinView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.edtPinInput?.transformationMethod = PasswordTransformationMethod()
        mPinAdapter =  PinViewAdapter()
        binding?.rvwPinView?.adapter = mPinAdapter
        mPinAdapter?.onItemCLickListener = {
            if ((binding?.edtPinInput?.text?.length ?: 0) >= 6) {
                binding?.edtPinInput?.setText(binding?.edtPinInput?.text?.toString()?.substring(0, 6-1))
                binding?.edtPinInput?.let { editText ->
                    editText.setSelection(editText.text?.length ?: 0)
                }
            }
            if (isEnableEdit) {
                binding?.edtPinInput?.requestFocus()
                binding?.edtPinInput?.let { editText ->
                    editText.setSelection(editText.text?.length ?: 0)
                }
                binding?.edtPinInput?.let { editText ->
                    editText.showKeyboard()
                }
            }
        }
        val maxLength = 6
        // Six blank entries, one per cell, shown before anything is typed.
        val pinData = arrayListOf<String>().apply {
            for (i in 0..5) { add("") }
        }
        binding?.edtPinInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val mutableList = arrayListOf<String>()
                val textInput = s?.toString() ?: ""
                // Example: "12" becomes ["1","2","","","",""] with selection 2; with six
                // characters indexOfFirst finds no blank and passes -1.
                if (textInput.length <= maxLength) {
                    textInput.forEach { c ->
                        mutableList.add(c.toString())
                    }
                    // Pads until the list holds exactly six entries; empty text starts at
                    // lastIndex -1 and gains all six.
                    while (mutableList.lastIndex != maxLength - 1) {
                        mutableList.add("")
                    }
                    val pinSelectPosition = mutableList.indexOfFirst {
                        it.isBlank()
                    }
                    mPinAdapter?.selectionPosition = (pinSelectPosition)
                    mPinAdapter?.refreshData(mutableList)
                    // A full PIN closes the keyboard, drops focus and disables the cells before
                    // the listener runs.
                    if ((binding?.edtPinInput?.text?.length ?: 0) >= maxLength) {
                        binding?.edtPinInput?.let { editText ->
                            editText.hideKeyboard()
                        }
                        binding?.edtPinInput?.clearFocus()
                        binding?.rvwPinView?.isEnabled = false
                        onFinishPinListener?.invoke(binding?.edtPinInput?.text?.toString() ?: "")
                    }
                } else {
                    // Setting shorter text runs this watcher again with the cut value, which then
                    // takes the branch above.
                    binding?.edtPinInput?.setText(textInput.substring(0, maxLength - 1))
                    binding?.edtPinInput?.let { editText ->
                        editText.setSelection(editText.text?.length ?: 0)
                    }
                }

            }
        })
        // Fills the cells with the six blanks before any input arrives.
        mPinAdapter?.refreshData(pinData)
    }

}
