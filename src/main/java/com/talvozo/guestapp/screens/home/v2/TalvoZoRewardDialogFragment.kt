/*
 * A full-screen dialog describing three guest reward benefits, each shown as an icon loaded with
 * Glide plus a title and detail string, with a back button that dismisses and a register button
 * that runs the login callback. newInstance stores the callback on the fragment. initViews binds
 * the inflated layout and fills the rows, then initToolbar sets the title and back action. Both
 * read the nullable binding, so nothing is set if binding is absent.
 */
package com.talvozo.guestapp.screens.home.v2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentTalvoZoRewardBinding
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

class TalvoZoRewardDialogFragment : BaseFullScreenDialogFragment() {
    private var binding: FragmentTalvoZoRewardBinding? = null
    /**
     * Stays a no-op unless newInstance is given a non-null callback.
     */
    private var mOnLoginListener: () -> Unit = {}

    companion object {
        fun newInstance(onLoginListener: (() -> Unit)?): TalvoZoRewardDialogFragment {
            val fragment = TalvoZoRewardDialogFragment()
            // A null callback becomes a no-op, so the register button can always invoke it.
            fragment.mOnLoginListener = onLoginListener ?: {}
            return fragment
        }
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_talvo_zo_reward
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Binds to the view inflated from layoutResId, which must be the same
        // fragment_talvo_zo_reward layout.
        binding = FragmentTalvoZoRewardBinding.bind(view)

        // Called after binding is assigned, because initToolbar reads it through binding?.apply.
        initToolbar()

        // The three rows share one layout and differ only in icon drawable and string pair: earn
        // points, beans and rank.
        binding?.layoutTalvoZoReward?.apply {
            Glide.with(requireContext())
                .load(R.drawable.guest_home_icon_reward_6)
                .centerInside()
                .into(layoutGuestHomeReward1.imgGuestRewardIcon)
            layoutGuestHomeReward1.txtGuestRewardTitle.text =
                getString(R.string.BenefitEarnPointTitle)
            layoutGuestHomeReward1.txtGuestRewardBody.text =
                getString(R.string.BenefitEarnPointDetail)

            Glide.with(requireContext())
                .load(R.drawable.guest_home_icon_reward_5)
                .centerInside()
                .into(layoutGuestHomeReward2.imgGuestRewardIcon)
            layoutGuestHomeReward2.txtGuestRewardTitle.text =
                getString(R.string.BenefitBeanTitle)
            layoutGuestHomeReward2.txtGuestRewardBody.text =
                getString(R.string.BenefitBeanDetail)

            Glide.with(requireContext())
                .load(R.drawable.guest_home_icon_reward_4)
                .centerInside()
                .into(layoutGuestHomeReward3.imgGuestRewardIcon)
            layoutGuestHomeReward3.txtGuestRewardTitle.text =
                getString(R.string.BenefitRankTitle)
            layoutGuestHomeReward3.txtGuestRewardBody.text =
                getString(R.string.BenefitRankDetail)

        }
        binding?.txtRegisterMember?.setOnClickListener {
            mOnLoginListener()
        }
    }

    private fun initToolbar() {
        binding?.apply {
            toolbar.txtTitleSubScreen.text = getString(R.string.HomeScreen_GuestRewardTitle)
            toolbar.imgBack.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Decodes a raw resource with RGB_565, which uses two bytes per pixel and has no alpha
     * channel, and wraps the result as a drawable tied to this fragment's resources.
     */
    private fun decodeResource(id: Int): BitmapDrawable {
        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = Bitmap.Config.RGB_565
        opt.inPurgeable = true
        opt.inInputShareable = true
        val `is` = resources.openRawResource(id)
        val bm = BitmapFactory.decodeStream(`is`, null, opt)
        return BitmapDrawable(resources, bm)
    }
}
