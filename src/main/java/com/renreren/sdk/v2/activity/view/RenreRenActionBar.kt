/*
 * Inflates the action bar layout into this view, caches its child views, then applies one of four
 * numbered styles: the customStyle attribute (0 when it is missing) or 0 when no attributes are
 * given. Each style sets the background, which of the up button and action text shows, the title
 * color and the divider. setActionVisible depends on the last style stored by setStyle.
 * setListener sends clicks on both views to a single onAction callback.
 */
package com.renreren.sdk.v2.activity.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renreren.sdk.v2.R

/**
 * Action bar view with an up button, a title and an action text, offering several preset styles.
 */
class RenreRenActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var container: View
    private lateinit var upButton: ImageView
    private lateinit var actionText: TextView
    private lateinit var titleText: TextView
    private lateinit var divider: View

    /**
     * Null only until initView calls setStyle. After that it holds the last value passed, even one
     * that matched no branch.
     */
    private var style: Int? = null

    init {
        initView(context, attrs)
    }

    /**
     * This is declared after the init block, so its null initializer runs after initView. initView
     * must therefore not set the listener, or the value would be overwritten.
     */
    private var listener: OnActionListener? = null

    /**
     * sets the listener notified when the action text or the up button is clicked
     */
    fun setListener(listener: OnActionListener?) {
        this.listener = listener
        // Both views call the same onAction, so the listener cannot tell which one was clicked.
        // Passing null keeps click handlers that do nothing.
        actionText.setOnClickListener { listener?.onAction() }
        upButton.setOnClickListener { listener?.onAction() }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating attaches the layout to this view, so the findViewById lookups below only work
        // after this call.
        View.inflate(context, R.layout.view_action_bar, this)
        container = findViewById(R.id.actionBarContainer)
        upButton = findViewById(R.id.ivUpBtn)
        divider = findViewById(R.id.divider)
        actionText = findViewById(R.id.tvAction)
        titleText = findViewById(R.id.tvTitle)
        if (null != attrs) {
                val array = context.obtainStyledAttributes(attrs, R.styleable.RenreRenActionBar)
                // The attribute index exists only in this styled array, and the array must be
                // recycled after the read.
                setStyle(array.getInt(R.styleable.RenreRenActionBar_customStyle, 0))
                array.recycle()
        } else {
            setStyle(0)
        }

    }

    /**
     * changes the style of the action bar
     */
    fun setStyle(style: Int) {
        this.style = style
        // Values other than 0 to 3 match no branch and leave the views as the last style set them.
        when (style) {
            0 -> {
                container.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_white))
                upButton.visibility = View.GONE
                actionText.visibility = View.VISIBLE
                titleText.setTextColor(ContextCompat.getColor(context,R.color.txt_color_black))
                divider.visibility =  View.VISIBLE
            }
            2 -> {
                container.setBackgroundColor(Color.TRANSPARENT)
                upButton.visibility = View.GONE
                actionText.visibility = View.VISIBLE
                // Only style 2 sets the action text color, so a later switch to style 0 keeps this
                // white color list.
                actionText.setTextColor(ContextCompat.getColorStateList(context, R.color.txt_white))
                titleText.setTextColor(ContextCompat.getColor(context,R.color.txt_color_white))
                divider.visibility =  View.GONE
            }
            1 -> {
                container.setBackgroundColor(Color.TRANSPARENT)
                upButton.visibility = View.VISIBLE
                // Styles 1 and 3 both show only the up button; they differ in arrow drawable,
                // background and divider.
                upButton.setImageResource(R.drawable.ic_arrow_left_normal)
                actionText.visibility = View.GONE
                titleText.setTextColor(ContextCompat.getColor(context,R.color.txt_color_white))
                divider.visibility =  View.GONE
            }
             3-> {
                container.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_white))
                upButton.visibility = View.VISIBLE
                upButton.setImageResource(R.drawable.ic_arrow_left_grey)
                actionText.visibility = View.GONE
                titleText.setTextColor(ContextCompat.getColor(context,R.color.txt_color_black))
                divider.visibility =  View.VISIBLE
            }
        }
    }

    fun setActionVisible(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        // Styles 0 and 2 show the action text and 1 and 3 show the up button, so this toggles
        // whichever one is in use. For example, style 1 with false hides the up button. An unknown
        // style changes nothing.
        when (style) {
            0, 2 -> actionText.visibility = visibility
            1, 3 -> upButton.visibility = visibility
        }

    }

    /**
     * interface to listen to clicks on [actionText] and [upButton]
     */
    interface OnActionListener {
        fun onAction()
    }
}
