/*
 * Shows a member's rank detail: a card with bean count, expiry, current and next rank names, a
 * progress bar between the current rank's min and max, and colors taken from the rank's gradients,
 * plus a row of rank names and the benefits of the selected rank. newInstance must set the profile
 * and rank list before the view is created, because initViews reads them. initBenefit fills the
 * adapters and wires rank taps to swap the benefits list, and initCardMem then selects the
 * profile's rank and shows its benefits. The optional callback runs when the fragment is
 * destroyed.
 */
package com.talvozo.guestapp.screens.rewards.RankMembershipDetail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentRankMembershipDetailBinding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.rewards.AccumulatePointsViewModelV2
import com.talvozo.guestapp.services.api.model.common.config.RankInfoItem
import com.talvozo.guestapp.services.api.model.membership.Profile
import com.talvozo.guestapp.utility.getBackgroundGradient
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.DPtoPX

import unnamed.BenefitsAdapter
import unnamed.NameRankAdapter

class RankMembershipDetailFragment : BaseFragment<AccumulatePointsViewModelV2>() {
    companion object {
        fun newInstance(
            dataProfileRank: Profile?,
            listRankInfo: MutableList<RankInfoItem>?,
            onDestroyFragment: (() -> Unit)? = null
        ) = RankMembershipDetailFragment().apply {
            // These are plain fields set on the new instance, not arguments, and are read once in
            // initViews.
            this.dataProfileRank = dataProfileRank
            this.listRankInfo = listRankInfo
            this.onDestroyFragment = onDestroyFragment
        }
    }

    private var dataProfileRank: Profile? = null
    private var listRankInfo: MutableList<RankInfoItem>? = null
    private var onDestroyFragment: (() -> Unit)? = null

    override val viewModelClass: Class<AccumulatePointsViewModelV2>
        get() = AccumulatePointsViewModelV2::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return RankMembershipDetailModelFactory(this)
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_rank_membership_detail
    }

    private var binding: FragmentRankMembershipDetailBinding? = null
    override fun onDestroy() {
        // The callback runs before the base class's own teardown.
        onDestroyFragment?.invoke()
        super.onDestroy()
    }

    override fun getAnalyticScreenName(): String {
        return "Member_Rank-HangThanhVien"
    }
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentRankMembershipDetailBinding.bind(view)
        binding?.toolbar?.txtTitleSubScreen?.text =
            requireContext().getString(R.string.AccumulateScreen_PointsTitle)
        binding?.toolbar?.imgBack?.setOnSafeClickListener {
            dismiss()
        }

        // Rank names and benefit wiring are set up only for a non-empty list, but the card below
        // is still filled with an empty list or a blank Profile.
        listRankInfo?.takeIf { it.isNotEmpty() }?.let { data ->
            initBenefit(data)
        }

        initCardMem(listRankInfo ?: mutableListOf(), dataProfileRank ?: Profile())

        // The adapters are attached after they are filled; both lists scroll with the page instead
        // of on their own.
        binding?.rcwNameRank?.adapter = mNameRankAdapter
        binding?.rcwNameRank?.isNestedScrollingEnabled = false
        binding?.rcwBebefit?.adapter = mBenefitAdapter
        binding?.rcwBebefit?.isNestedScrollingEnabled = false
    }

    /**
     * Lazy, so the posted block, the click handler and initCardMem all share this one instance.
     */
    private val mNameRankAdapter: NameRankAdapter by lazy {
        NameRankAdapter()
    }
    private val mBenefitAdapter: BenefitsAdapter by lazy {
        BenefitsAdapter()
    }

    private fun initBenefit(data: MutableList<RankInfoItem>) {
        // Posting waits until layout has run, so the measured width is not 0 when it is given to
        // the adapter as the row width.
        binding?.boxRcvNameRank?.post {
            val widthRcv: Int = binding?.boxRcvNameRank?.width ?: 0
            mNameRankAdapter.rowWidth = widthRcv
            mNameRankAdapter.refreshDataList(data)
        }

        // The first rank's benefits show first; initCardMem then replaces them with the current
        // rank's benefits.
        data[0].benefits?.let {
            mBenefitAdapter.refreshDataList(
                it
            )
        }
        // The clicked value is turned into an index into the same list, which selects that rank
        // and shows its benefits.
        mNameRankAdapter.onClick = {
            val index = it.toInt()
            mNameRankAdapter.refreshDataSelected(index)
            data[index].benefits?.let { benefit ->
                mBenefitAdapter.refreshDataList(
                    benefit
                )
            }
        }
    }

    private fun initCardMem(data: MutableList<RankInfoItem>, profile: Profile) {
        // Any exception, such as an empty list, an unknown color string or a failed drawable cast,
        // ends the steps here silently, and views set earlier keep their values.
        try {
            binding?.txtBeanExpired?.text = profile.beanExpire ?: ""
            binding?.txtBean?.text = "${profile.bean ?: 0} bean"
            binding?.currentNameRank?.text = profile.rankName ?: ""

            // last rank whose name matches the profile's rank, else the first one
            val index = data.indices.findLast { data[it].name == profile.rankName } ?: 0
            val current = data[index]
            binding?.txtCurrentRank?.text = current.name ?: ""

            /** Xử lý điểm 2 đầu seekbar*/
            val progress = if (profile.rankName != data.last().name) {
                // Progress is the integer percent of beans across the current rank's range, e.g.
                // bean 1500, min 1000, max 3000 gives 500*100/2000 = 25.
                binding?.txtHigherRank?.text = data[index + 1].name ?: ""
                ((profile.bean
                    ?: 0) - (current.min ?: 0)) * 100 / ((current.max
                    ?: 0) - (current.min ?: 0))
            } else {
                // On the last rank there is no next rank, so its label is hidden and progress
                // stays 0.
                binding?.txtHigherRank?.visibility = View.INVISIBLE
                0
            }

            when {
                // Only one dot is hidden: above 95 the right one, below 5 the left one, so
                // progress 0 hides the left dot.
                progress > 95 -> binding?.dotRight?.visibility = View.INVISIBLE
                progress < 5 -> binding?.dotLeft?.visibility = View.INVISIBLE
            }

            // cấu hình màu theo cấp độ
            val size = current.gradients?.size ?: 0
            // Beans below the rank's min give a negative percent, which is raised to 0; there is
            // no upper limit.
            val gradient = progress.coerceAtLeast(0)
            // Both dots are colored only when the rank has at least two gradient colors.
            if (size > 1) {
                val colorGradientLeft = current.gradients!![0]
                binding?.dotLeft?.setCardBackgroundColor(Color.parseColor(colorGradientLeft))

                val colorGradientRight = current.gradients!![1]
                binding?.dotRight?.setCardBackgroundColor(Color.parseColor(colorGradientRight))

            }

            mNameRankAdapter.refreshDataSelected(index)
            current.benefits?.let {
                mBenefitAdapter.refreshDataList(
                    it
                )
            }

            // Returning true consumes every touch, so the user cannot drag the bar.
            binding?.seekBarPoint?.setOnTouchListener { _, _ -> true }
            binding?.seekBarPoint?.progress = gradient
            binding?.boxCard?.background = getBackgroundGradient(current.gradients)

            // Tùy chỉnh điểm seekbar
            if (current.gradients.isNullOrEmpty().not()) {
                // The fallback applies only if the first entry is null, since the list was checked
                // as non-empty.
                val gradientColor = current.gradients?.get(0) ?: "#E57905"
                val gradientColorInt = Color.parseColor(gradientColor)
                val layerDrawable =
                    requireContext().getDrawable(R.drawable.ic_thumb_seek_bar) as LayerDrawable
                val outerShape: GradientDrawable =
                    layerDrawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable
                outerShape.setStroke(DPtoPX(2f), gradientColorInt)

                val vectorDrawable =
                    layerDrawable.findDrawableByLayerId(R.id.icon_bean) as VectorDrawable
                vectorDrawable.setTint(gradientColorInt)
                // The thumb's stroke and bean icon are tinted with the rank's first gradient
                // color.
                binding?.seekBarPoint?.thumb = layerDrawable
            }
        } catch (exception: Exception) {

        }

    }
}
