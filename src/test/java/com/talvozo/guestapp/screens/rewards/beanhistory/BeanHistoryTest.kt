package com.talvozo.guestapp.screens.rewards.beanhistory

import com.talvozo.guestapp.screens.rewards.RewardsScreens
import com.talvozo.guestapp.screens.rewards.RewardsScreens.settle
import com.talvozo.guestapp.screens.rewards.RewardsScreens.shown
import com.talvozo.guestapp.screens.rewards.RewardsScreens.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Await

/** The bean history opened from the rewards tab: what the member's done orders earned. */
@RunWith(RobolectricTestRunner::class)
class BeanHistoryTest {
    @Test
    fun historyListsTheBeansOfDoneOrders() {
        val main = RewardsScreens.start("token-an")
        val tab = main.mAccumulatePointsFragment
        Await.until { settle(); texts(tab.view).contains("TVZ0001001") }
        tab.binding!!.layoutRewardHistory.lltMainView.performClick()
        val history = shown<BeanHistoryDialogFragment>(main, "Tích BEAN đơn TVZ-240101")
        assertTrue(texts(history.view).contains("Tích BEAN đơn TVZ-240102"))
    }
}
