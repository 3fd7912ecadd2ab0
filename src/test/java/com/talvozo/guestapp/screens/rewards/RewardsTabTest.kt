/*
 * Exercises the rewards tab reached through RewardsScreens: a member's card and rank screen, a
 * guest's view, the login that turns it into a member's, and a voucher carried into checkout. Each
 * test starts its own MainActivity. The expected texts all come from StubServer's data for one
 * member, whose card shows barcode TVZ0001001.
 */
package com.talvozo.guestapp.screens.rewards

import android.view.View
import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.order.checkout.CheckoutDialogFragment
import com.talvozo.guestapp.screens.rewards.RankMembershipDetail.RankMembershipDetailFragment
import com.talvozo.guestapp.screens.rewards.RewardsScreens.dialog
import com.talvozo.guestapp.screens.rewards.RewardsScreens.settle
import com.talvozo.guestapp.screens.rewards.RewardsScreens.shown
import com.talvozo.guestapp.screens.rewards.RewardsScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Await
import testsupport.tapText

/**
 * The rewards tab from the bottom navigation: a member's card with beans and rank, the rank's benefits;
 * a guest's view and log in there; a voucher taken into the order.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsTabTest {
    @Test
    fun memberCardShowsBeansAndRankAndOpensTheRankBenefits() {
        val tab = RewardsScreens.memberTab("token-an", "TVZ0001001")
        val main = tab.mainActivity!!
        // The regex accepts any whole count, for example "120 BEAN", so the check holds whatever
        // balance the server reports.
        assertTrue(tab.binding!!.membershipCard!!.beanNum.text.matches(Regex("\\d+ BEAN")))
        assertEquals("Đồng", tab.binding!!.membershipCard!!.currentNameRank.text.toString())
        tab.binding!!.layoutYourViewRank.lltMainView.performClick()
        val rank = shown<RankMembershipDetailFragment>(main, "Tích 1 bean cho mỗi 10.000đ")
        assertTrue(texts(rank.view).contains("Bạc"))
    }

    @Test
    fun guestSeesTheGuestView() {
        val main = RewardsScreens.start(null)
        val tab = main.mAccumulatePointsFragment
        Await.until { settle(); texts(tab.view).containsAll(listOf("Đăng nhập", "Mới", "Đồng", "Bạc", "Vàng")) }
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.layout_logged_in_user).visibility)
    }

    @Test
    fun guestLoggingInOnTheTabSeesTheMemberCard() {
        val main = RewardsScreens.start(null)
        val tab = main.mAccumulatePointsFragment
        Await.until { settle(); texts(tab.view).contains("Đăng nhập") }
        tapText(tab.requireView(), "Đăng nhập")
        RewardsScreens.logIn(main, "0901234567")

        // The phone number is expected to log in as the same member that memberTab uses, since
        // that member's barcode is what the tab must show afterwards.
        Await.until { settle(); texts(tab.view).contains("TVZ0001001") }
    }

    @Test
    fun voucherTappedAndAppliedLowersTheCheckoutTotal() {
        val tab = RewardsScreens.memberTab("token-an", "TVZ0001001")
        val main = tab.mainActivity!!
        // The menu is awaited first because the product is looked up by id in the loaded menu.
        Await.until { settle(); main.mOrderFragment.mViewModel?.menuList?.isNotEmpty() == true }
        val roll = main.mOrderFragment.mViewModel!!.menuList.flatMap { it.products }.first { it.id == "p-banh-mi-que" }
        // Four rolls make 60.000đ, above the voucher's 50.000đ minimum; three would make only
        // 45.000đ and fall short.
        repeat(4) { main.mOrderFragment.onImgPlusClickListener(roll, "OrderScreen") }
        Await.until { settle(); texts(tab.view).contains("Giảm 10.000đ cho đơn từ 50.000đ") }
        tapText(tab.requireView(), "Giảm 10.000đ cho đơn từ 50.000đ")
        // Confirms in the voucher dialog; the checkout is then found by the voucher code's text.
        dialog("Áp dụng")

        // 4 x 15.000đ and the 18.000đ delivery fee, less the voucher's 10.000đ
        val checkout = shown<CheckoutDialogFragment>(main, "AN10K")
        Await.until { settle(); texts(checkout.view).contains("68.000đ") }
    }
}
