/*
 * Redeems one reward from a member's rewards tab and checks the balance on the member card. The
 * starting balance is read from the card before redeeming, so the test expects a drop of 50
 * whatever the balance was.
 */
package com.talvozo.guestapp.screens.rewards.rewarddetail

import android.view.View
import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.rewards.RewardsScreens
import com.talvozo.guestapp.screens.rewards.RewardsScreens.dialog
import com.talvozo.guestapp.screens.rewards.RewardsScreens.settle
import com.talvozo.guestapp.screens.rewards.RewardsScreens.shown
import com.talvozo.guestapp.screens.rewards.RewardsScreens.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Await

/** A reward of the rewards tab opened and redeemed: its beans leave the member's card. */
@RunWith(RobolectricTestRunner::class)
class RedeemRewardTest {
    @Test
    fun redeemedRewardTakesItsBeans() {
        val tab = RewardsScreens.memberTab("token-an", "TVZ0001001")
        val main = tab.mainActivity!!
        Await.until { settle(); texts(tab.view).contains("Bánh mì que miễn phí") }
        // The card reads like "120 BEAN". The part before the space is the count, and in that case
        // the tab must afterwards show "70 BEAN".
        val beans = tab.binding!!.membershipCard!!.beanNum.text.split(" ")[0].toInt()
        val rewards = tab.binding!!.phvRewards
        (0 until rewards.childCount).map { rewards.getChildAt(it) }.first { texts(it).contains("Bánh mì que miễn phí") }
            .findViewById<View>(R.id.layout_other_reward_root).performClick()
        val detail = shown<RewardDetailDialogFragment>(main, "Bánh mì que miễn phí")
        detail.requireView().findViewById<View>(R.id.btnRedeem).performClick()
        dialog("Xác nhận")

        Await.until { settle(); texts(tab.view).contains("${beans - 50} BEAN") }
        Await.until { settle(); !detail.isAdded }
    }
}
