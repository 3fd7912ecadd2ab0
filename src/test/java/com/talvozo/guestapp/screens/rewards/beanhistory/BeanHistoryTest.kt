/*
 * Opens the bean history from a member's rewards tab and expects an entry for each of two done
 * orders. The dialog is found by the first entry's exact text, and the second entry is then
 * asserted in the same view.
 */
package com.talvozo.guestapp.screens.rewards.beanhistory

import com.talvozo.guestapp.screens.rewards.RewardsScreens
import com.talvozo.guestapp.screens.rewards.RewardsScreens.shown
import com.talvozo.guestapp.screens.rewards.RewardsScreens.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bean history opened from the rewards tab: what the member's done orders earned. */
@RunWith(RobolectricTestRunner::class)
class BeanHistoryTest {
    @Test
    fun historyListsTheBeansOfDoneOrders() {
        val tab = RewardsScreens.memberTab("token-an", "TVZ0001001")
        val main = tab.mainActivity!!
        tab.binding!!.layoutRewardHistory.lltMainView.performClick()
        val history = shown<BeanHistoryDialogFragment>(main, "Tích BEAN đơn TVZ-240101")
        assertTrue(texts(history.view).contains("Tích BEAN đơn TVZ-240102"))
    }
}
