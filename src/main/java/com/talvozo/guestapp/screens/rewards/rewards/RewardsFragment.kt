/*
 * Loads the rewards dashboard through RewardsViewModel and rebuilds two containers from it on
 * every change: a row of category chips and a stack of reward groups, each group being a
 * RecyclerView with the row adapter its style picks. The filters categoryId and supplier exclude
 * each other. showRewards is the one place that reads them together with the stored dashboard. A
 * tap on a reward, or a call to openRewardDetail, opens RewardDetailDialogFragment with a callback
 * that reloads the dashboard. initViews must run before observeViewModel, because the binding has
 * to exist before the first load can draw or a pending detail can open.
 */
package com.talvozo.guestapp.screens.rewards.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentRewardsBinding
import com.talvozo.guestapp.databinding.LayoutRewardGroupBinding
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.rewards.rewarddetail.RewardDetailDialogFragment
import com.talvozo.guestapp.services.api.model.rewards.GetRewardDashboard
import com.talvozo.guestapp.services.api.model.rewards.Reward
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener

/**
 * Redeem beans: the rewards on offer in their groups (each group in its row style: big, medium or
 * small), or those of one category or one partner. The open* calls may come before the screen is
 * shown; they take effect once it is.
 */
class RewardsFragment : BaseFragment<RewardsViewModel>() {

    override val viewModelClass: Class<RewardsViewModel> = RewardsViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = RewardsViewModelFactory(this, null)

    override fun layoutResId(): Int = R.layout.fragment_rewards

    override fun getAnalyticScreenName(): String = "Rewards_Redeem-DoiBean"

    /**
     * Null until initViews binds the view. openRewardDetail and every builder method treat null as
     * "not shown yet".
     */
    private var binding: FragmentRewardsBinding? = null
    /**
     * Set only through newInstance and invoked in onDestroy.
     */
    private var onDestroyFragment: (() -> Unit)? = null
    /**
     * The last dashboard loaded. It is null until the first success, so showRewards draws nothing
     * before then.
     */
    private var dashboard: GetRewardDashboard? = null
    /**
     * Category filter. Setting it clears supplier, and setting supplier clears it, so at most one
     * filter applies.
     */
    private var categoryId: String? = null
    private var supplier: String? = null
    /**
     * A detail requested before the view existed. observeViewModel opens it, and openRewardDetail
     * clears it once it can show.
     */
    private var pendingRewardId: String? = null
    /**
     * Kept so that showRewardDetail can tell whether a detail dialog is already showing.
     */
    private var rewardDetailDialogFragment: RewardDetailDialogFragment? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentRewardsBinding.bind(view)
        binding?.toolbar?.txtTitleSubScreen?.text = getString(R.string.RewardsScreen_RedeemOffer)
        binding?.toolbar?.imgBack?.setOnSafeClickListener { dismiss() }
        // Pull to refresh fetches the dashboard again. The current filters survive because
        // showRewards reads them on each redraw.
        addSwipeToRefreshLayout { reloadData() }
    }

    override fun observeViewModel(view: View, savedInstanceState: Bundle?) {
        super.observeViewModel(view, savedInstanceState)
        // The first load happens here, after initViews has set the binding, so its success can
        // draw.
        reloadData()
        // The pending detail opens as soon as the load starts, not when it finishes. It passes
        // only the id, since reward is null.
        pendingRewardId?.let { openRewardDetail(it) }
    }

    override fun onDestroy() {
        // The owner's callback runs before the fragment's own teardown.
        onDestroyFragment?.invoke()
        super.onDestroy()
    }

    private fun reloadData() {
        // Each call observes a fresh LiveData tied to this fragment. Only success stores the
        // dashboard and redraws, and progress is reported to this fragment through onProcessing.
        viewModel.getRewardDashboard().observe(this, ObserverBaseResource<GetRewardDashboard>(context, onSuccess = {
            dashboard = it
            showRewards()
        }, onProcessing = this))
    }

    /** Opens the detail of a reward (once the screen shows). */
    fun openRewardDetail(rewardId: String) {
        // A null binding means the view does not exist yet, so the id is only kept. A second call
        // before then replaces the first id.
        if (binding == null) {
            pendingRewardId = rewardId
            return
        }
        pendingRewardId = null
        showRewardDetail(rewardId, null)
    }

    /** Shows only the rewards of a partner (Reward.supplier). */
    fun openRewardBySupplier(supplierId: String) {
        // Clearing categoryId leaves supplier as the only filter. Without a view or a loaded
        // dashboard, showRewards returns at once and the filter waits for the next successful
        // load.
        supplier = supplierId
        categoryId = null
        showRewards()
    }

    /** Shows only the rewards of a category (Category.id). */
    fun openRewardByCategory(category: String) {
        categoryId = category
        supplier = null
        showRewards()
    }

    private fun showRewards() {
        val binding = binding ?: return
        val data = dashboard ?: return
        // Chips are rebuilt from scratch each time, so their selected state always follows the
        // current filters.
        binding.lltCategories.removeAllViews()
        // The All chip is selected only when neither filter is set, and tapping it clears both.
        addCategoryChip(getString(R.string.RewardsScreen_All), categoryId == null && supplier == null) {
            categoryId = null
            supplier = null
            showRewards()
        }
        data.categories.forEach { category ->
            addCategoryChip(category.name.orEmpty(), category.id == categoryId) { openRewardByCategory(category.id.orEmpty()) }
        }
        binding.lltGroups.removeAllViews()
        // For example, categoryId "7" with categories of ids "3" and "7" picks the second. An id
        // that matches none gives null, and because supplier was cleared, the else branch then
        // shows every group.
        val category = data.categories.firstOrNull { it.id == categoryId }
        when {
            category != null -> {
                // Stamps the category name on each reward before listing them. This changes the
                // Reward objects held in the stored dashboard.
                category.rewards.forEach { it.categoryName = category.name }
                addGroup(category.name, STYLE_BIG, category.rewards)
            }
            supplier != null -> {
                // A supplier's rewards can sit in both groups and categories, so both are merged
                // and rewards with the same id are kept once. The result is listed in the big
                // style under the supplier's name.
                val all = data.groups.flatMap { it.rewards } + data.categories.flatMap { it.rewards }
                addGroup(supplier, STYLE_BIG, all.filter { it.supplier == supplier }.distinctBy { it.id })
            }
            else -> data.groups.forEach { addGroup(it.name, it.style, it.rewards) }
        }
    }

    private fun addCategoryChip(name: String, selected: Boolean, onClick: () -> Unit) {
        val binding = binding ?: return
        // The chip is inflated with the container as parent for its layout params but not
        // attached. addView attaches it once text, state and click are set.
        val chip = LayoutInflater.from(context).inflate(R.layout.item_reward_category, binding.lltCategories, false) as TextView
        chip.text = name
        chip.isSelected = selected
        chip.setOnSafeClickListener { onClick() }
        binding.lltCategories.addView(chip)
    }

    private fun addGroup(name: String?, style: Int?, rewards: List<Reward>) {
        val binding = binding ?: return
        // attachToParent true appends each group to lltGroups immediately, so groups appear in
        // call order.
        val group = LayoutRewardGroupBinding.inflate(LayoutInflater.from(context), binding.lltGroups, true)
        group.txtGroupName.text = name.orEmpty()
        // A copy is needed because refreshDataList takes an ArrayList and keeps the very list it
        // is given.
        val list = ArrayList(rewards)
        // Rewards without an id are not opened.
        val onClick: (Reward?) -> Unit = { reward -> reward?.id?.let { showRewardDetail(it, reward) } }
        // Medium and small both use a two-column grid and differ only in the adapter. Any other
        // style, null included, falls to one big card per row.
        when (style) {
            STYLE_MEDIUM -> {
                group.rvwRewards.layoutManager = GridLayoutManager(context, 2)
                group.rvwRewards.adapter = RowMediumRewardsListAdapter().also { it.onClick = onClick; it.refreshDataList(list) }
            }
            STYLE_SMALL -> {
                group.rvwRewards.layoutManager = GridLayoutManager(context, 2)
                group.rvwRewards.adapter = RowSmallRewardsListAdapter().also { it.onClick = onClick; it.refreshDataList(list) }
            }
            else -> {
                group.rvwRewards.layoutManager = LinearLayoutManager(context)
                group.rvwRewards.adapter = RowBigRewardsListAdapter().also { it.onClick = onClick; it.refreshDataList(list) }
            }
        }
    }

    private fun showRewardDetail(rewardId: String, reward: Reward?) {
        // A tap while a detail is showing is ignored, so quick repeated taps do not stack dialogs.
        if (rewardDetailDialogFragment?.dialog?.isShowing == true) return
        // The reload callback lets the dialog refresh this screen's dashboard. The reward object,
        // when known, is passed along with its id.
        rewardDetailDialogFragment = RewardDetailDialogFragment.newInstance(
            rewardId, { reloadData() }, reward, true, javaClass.simpleName
        )
        // No host activity means no dialog is shown.
        mainActivity?.let { rewardDetailDialogFragment?.show(it.supportFragmentManager, null) }
    }

    companion object {
        /** GroupReward.style: one big card a row, or two medium / small tiles a row. */
        const val STYLE_BIG = 1
        const val STYLE_MEDIUM = 2
        const val STYLE_SMALL = 3

        fun newInstance(onDestroyFragment: () -> Unit): RewardsFragment =
            RewardsFragment().also { it.onDestroyFragment = onDestroyFragment }
    }
}
