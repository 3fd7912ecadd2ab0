/*
 * Gets its fields straight from newInstance, not from arguments. initViews sets up the redeem
 * button, then either draws the reward passed in or asks RewardsViewModel for the detail by id and
 * draws its reward when there is one. The button leads through confirmRedeem, which needs a drawn
 * reward, to redeem, which sends the id. On success the server's message, if any, is shown, the
 * callback runs and the sheet closes. While a request runs, the main activity's loading view is
 * shown and then hidden.
 */
package com.talvozo.guestapp.screens.rewards.rewarddetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentRewardDetailBinding
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModel
import com.talvozo.guestapp.screens.rewards.rewards.RewardsViewModelFactory
import com.talvozo.guestapp.services.api.model.rewards.RedeemRewardResponse
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.services.api.model.rewards.RewardDetailResponse
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showChoiceDialog
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment

/**
 * A reward in full, as a bottom sheet: the reward given, or else the one loaded by its id. The
 * redeem button (when showActionButton) asks to confirm, spends the beans and, once the server
 * agrees, shows its message, calls onRedeemReward and closes.
 */
class RewardDetailDialogFragment : BaseBottomSheetDialogFragment(), ObserverBaseResource.OnProcessing {

    private var rewardId: String = ""
    private var reward: Reward? = null
    /**
     * Decides only whether the redeem button is visible.
     */
    private var showActionButton: Boolean = true
    /**
     * Runs after a successful redeem, before the sheet closes; by default it does nothing.
     */
    private var onRedeemReward: () -> Unit = {}
    private var binding: FragmentRewardDetailBinding? = null

    /**
     * Built with RewardsViewModelFactory and scoped to this sheet.
     */
    private val rewardsViewModel by lazy {
        ViewModelProvider(this, RewardsViewModelFactory(this, null)).get(RewardsViewModel::class.java)
    }

    override fun layoutResId(): Int = R.layout.fragment_reward_detail

    override val analyticScreenName: String = "Reward_Detail-ChiTietUuDai"

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentRewardDetailBinding.bind(view)
        binding?.btnRedeem?.visibility = if (showActionButton) View.VISIBLE else View.GONE
        binding?.btnRedeem?.setOnSafeClickListener { confirmRedeem() }
        // A reward passed to newInstance skips the detail request.
        val shown = reward
        if (shown != null) {
            showReward(shown)
        } else {
            // Observed with the fragment itself as owner; a response with no reward leaves the
            // fields empty.
            rewardsViewModel.getRewardDetail(rewardId).observe(this, ObserverBaseResource<RewardDetailResponse>(
                context, onSuccess = { detail -> detail.reward?.let { showReward(it) } }, onProcessing = this
            ))
        }
    }

    private fun showReward(item: Reward) {
        // Stored before the binding check, so confirmRedeem can still use a loaded reward.
        reward = item
        val binding = binding ?: return
        Glide.with(binding.imgReward).load(item.image).placeholder(R.drawable.ic_placeholder_store).into(binding.imgReward)
        binding.txtSupplier.text = item.supplier.orEmpty()
        binding.txtRewardName.text = item.name
        binding.txtRewardPoint.text = "${item.point ?: 0} ${getString(R.string.Beans)}"
        binding.txtDescription.text = item.description.orEmpty()
        // For example, point 500 puts "500" into the RedeemFor string, and a null point gives "0".
        binding.btnRedeem.text = getString(R.string.RewardsScreen_RedeemFor, (item.point ?: 0).toString())
    }

    private fun confirmRedeem() {
        // The tap does nothing until a reward has been drawn.
        val item = reward ?: return
        // The reward's name and points fill the message, and only the positive button goes on to
        // redeem.
        requireContext().showChoiceDialog(
            title = getString(R.string.Confirm),
            message = getString(R.string.RewardsScreen_ConfirmRedeem, item.name, item.point.toString()),
            positiveText = getString(R.string.Confirm),
            onPositive = { redeem() }
        )
    }

    private fun redeem() {
        // The server's message, when there is one, shows in a one-button alert; on success the
        // callback and the dismiss run either way.
        rewardsViewModel.redeemReward(rewardId).observe(this, ObserverBaseResource<RedeemRewardResponse>(
            context, onSuccess = { response ->
                response.message?.let { context?.showOneButtonAlertDialog(getString(R.string.AlertErrorTitle), it) }
                onRedeemReward()
                dismiss()
            }, onProcessing = this
        ))
    }

    /**
     * Uses the main activity's shared loading view; nothing shows if mainActivity is null.
     */
    override fun onShowLoading() {
        mainActivity?.showLoadingView()
    }

    override fun onHideLoading() {
        mainActivity?.hideLoadingView()
    }

    companion object {
        /**
         * rewardId: the reward to show; reward: its data when the caller has it (else it is loaded);
         * TAG: the simple name of the screen that opens it.
         */
        fun newInstance(
            rewardId: String,
            onRedeemReward: () -> Unit,
            reward: Reward? = null,
            showActionButton: Boolean = true,
            @Suppress("UNUSED_PARAMETER") TAG: String? = null
        ): RewardDetailDialogFragment = RewardDetailDialogFragment().also {
            // Set on the new instance before it is shown, so initViews sees them.
            it.rewardId = rewardId
            it.onRedeemReward = onRedeemReward
            it.reward = reward
            it.showActionButton = showActionButton
        }
    }
}
