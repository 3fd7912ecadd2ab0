/*
 * A LinearLayout that shows a nine-row skeleton placeholder, starts shimmer animations on the
 * rows, and lets callers hide or reshow rows by number. Each of the three constructors adds the
 * lazily inflated layout root and then calls onBind. So the animations start once per instance, at
 * construction, whichever constructor the framework or code uses. hideDummyView and showDummyView
 * only toggle visibility. Rows keep their animations and their order in the layout.
 */
package com.talvozo.guestapp.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.SkeletonLoadingDummyLayoutBinding

class SkeletonLoadingDummyViewHolder: LinearLayout {

    /**
     * Inflated with the system LayoutInflater and no parent, so the root's XML layout params are
     * not applied. addView gives it this LinearLayout's default params.
     */
    private val binding by lazy {
        SkeletonLoadingDummyLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    constructor(context: Context) : super(context) {
        addView(binding.root)
        onBind()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        onBind()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
        onBind()
    }

    private fun onBind(){
        // Both animations are loaded once and shared. Odd rows get animation1 and even rows get
        // animation2, so neighbouring rows shimmer out of step.
        val animation1: Animation = AnimationUtils.loadAnimation(binding.lltDummyView1.context, R.anim.shimmer_anim1)
        val animation2: Animation = AnimationUtils.loadAnimation(binding.lltDummyView1.context, R.anim.shimmer_anim2)
        binding.lltDummyView1.startAnimation(animation1)
        binding.lltDummyView2.startAnimation(animation2)
        binding.lltDummyView3.startAnimation(animation1)
        binding.lltDummyView4.startAnimation(animation2)
        binding.lltDummyView5.startAnimation(animation1)
        binding.lltDummyView6.startAnimation(animation2)
        binding.lltDummyView7.startAnimation(animation1)
        binding.lltDummyView8.startAnimation(animation2)
        binding.lltDummyView9.startAnimation(animation1)
    }

    /**
     * Numbers 1 to 9 map to rows 1 to 9. Any other number is ignored, and duplicates do nothing
     * extra. For example, arrayListOf(8, 9) leaves rows 1 to 7 showing, and the default empty list
     * changes nothing.
     */
    fun hideDummyView(listViewHide: ArrayList<Int> = ArrayList()){
        for(i in listViewHide){
            when(i){
                1 -> binding.lltDummyView1.visibility = GONE
                2 -> binding.lltDummyView2.visibility = GONE
                3 -> binding.lltDummyView3.visibility = GONE
                4 -> binding.lltDummyView4.visibility = GONE
                5 -> binding.lltDummyView5.visibility = GONE
                6 -> binding.lltDummyView6.visibility = GONE
                7 -> binding.lltDummyView7.visibility = GONE
                8 -> binding.lltDummyView8.visibility = GONE
                9 -> binding.lltDummyView9.visibility = GONE
            }
        }
    }

    /**
     * Reverses hideDummyView with the same 1 to 9 mapping. Numbers outside that range are ignored,
     * and an empty list changes nothing.
     */
    fun showDummyView(listViewShow: ArrayList<Int>  = ArrayList()){
        for(i in listViewShow){
            when(i){
                1 -> binding.lltDummyView1.visibility = VISIBLE
                2 -> binding.lltDummyView2.visibility = VISIBLE
                3 -> binding.lltDummyView3.visibility = VISIBLE
                4 -> binding.lltDummyView4.visibility = VISIBLE
                5 -> binding.lltDummyView5.visibility = VISIBLE
                6 -> binding.lltDummyView6.visibility = VISIBLE
                7 -> binding.lltDummyView7.visibility = VISIBLE
                8 -> binding.lltDummyView8.visibility = VISIBLE
                9 -> binding.lltDummyView9.visibility = VISIBLE
            }
        }
    }
}
