/*
 * Two tests on CouponsFragment, opened by clicking the coupon count in the main header. The first
 * enters a code and follows it into the order request and then onto the rewards tab. The second
 * switches the pickup and delivery tabs and checks that the rewards header appears only once.
 */
package com.talvozo.guestapp.screens.rewards.coupons

import android.view.View
import android.widget.EditText
import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.rewards.RewardsScreens
import com.talvozo.guestapp.screens.rewards.RewardsScreens.settle
import com.talvozo.guestapp.screens.rewards.RewardsScreens.shown
import com.talvozo.guestapp.screens.rewards.RewardsScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Await

/** The vouchers screen from the header's voucher icon: a code entered joins the member's vouchers and the order; the rewards' header. */
@RunWith(RobolectricTestRunner::class)
class VoucherCodeTest {
    @Test
    fun enteredCodeAddsItsVoucher() {
        val main = RewardsScreens.start("token-an")
        main.binding.mainHeader.findViewById<View>(R.id.txtCouponCount).performClick()
        val vouchers = shown<CouponsFragment>(main, "Phiếu ưu đãi của bạn")
        assertFalse(texts(vouchers.view).contains("Miễn phí nâng size"))
        // The apply button is looked up by id and can still be absent, so its presence is awaited
        // before the code is entered.
        Await.until { settle(); vouchers.requireView().findViewById<View?>(R.id.txt_apply) != null }
        vouchers.requireView().findViewById<EditText>(R.id.edt_barcode).setText("freesize")
        vouchers.requireView().findViewById<View>(R.id.txt_apply).performClick()
        // the accepted code goes into the order (the cart being empty, the menu shows)
        Await.until { settle(); main.mOrderFragment.mCalculateOrderRequest.couponCode == "FREESIZE" }
        vouchers.dismiss()
        main.binding.navigation.selectedItemId = R.id.navigation_home
        main.binding.navigation.selectedItemId = R.id.navigation_rewards

        Await.until { settle(); texts(main.mAccumulatePointsFragment.view).contains("Miễn phí nâng size") }
    }

    /** A screen tall enough for every row of the list. */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun pickupTabHeadsTheRewardsOnce() {
        val main = RewardsScreens.start("token-an")
        main.binding.mainHeader.findViewById<View>(R.id.txtCouponCount).performClick()
        val vouchers = shown<CouponsFragment>(main, "Giảm 10.000đ cho đơn từ 50.000đ")
        // the delivery tab's rewards are headed by another reward than the pickup tab's
        for (tab in listOf(R.id.tabPickup, R.id.tabDeli, R.id.tabPickup)) {
            vouchers.requireView().findViewById<View>(tab).performClick()
            // Each switch is settled before the next one, so the final pickup list is built after
            // a full round trip through the delivery tab.
            settle()
        }
        assertTrue(texts(vouchers.view).contains("Túi vải Talvozo"))
        // Exactly one header is expected after pickup, delivery and pickup again; a count of two
        // would mean the return to pickup added it a second time.
        assertEquals(1, texts(vouchers.view).count { it == "Đổi BEAN lấy ưu đãi" })
    }
}
