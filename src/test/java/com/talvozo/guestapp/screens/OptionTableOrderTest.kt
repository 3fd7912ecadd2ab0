/*
 * Tests the table-service extras sheet for a user without a membership card. Each test calls
 * FreshApp.forget, clears AppManager.membershipCardData, builds MainActivity, puts the extras on
 * the order fragment's current order and shows OptionTableOrderDialogFragment for that order. Rows
 * are read by binding fresh view holders through the adapter, not from the laid-out list. The
 * confirm callback receives the chosen list, and the order's own list is then checked to be
 * unchanged.
 */
package com.talvozo.guestapp.screens

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.services.api.model.orders.OptionTableOrderDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import testsupport.FreshApp
import java.time.Duration

/** The table-service extras of the cart's order: the guest's choice comes back on confirm, the order's own list untouched. */
@RunWith(RobolectricTestRunner::class)
class OptionTableOrderTest {

    /**
     * Every option starts unticked; a test ticks one itself where a preselected choice is needed.
     */
    private fun option(id: String, text: String, price: String) =
        OptionTableOrderDTO().apply { this.id = id; this.text = text; priceStr = price; active = false }

    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** A guest (no member card) on the main screen opens the sheet for the cart's order with these extras. */
    private fun openSheet(options: ArrayList<OptionTableOrderDTO>?, onConfirm: (ArrayList<OptionTableOrderDTO>) -> Unit): OptionTableOrderDialogFragment {
        StubServer.start()
        FreshApp.forget()
        AppManager.membershipCardData = null
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "option-table-test")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val order = main.mOrderFragment.currentOrder().apply { optionTableOrder = options }
        return OptionTableOrderDialogFragment.newInstance(order, onConfirm).also {
            it.show(main.supportFragmentManager, null)
            // Half a second of looper time lets the fragment transaction commit and the sheet's
            // view and list be created before its binding is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun chosenExtrasComeBackOnConfirmAndBeanServiceNeedsTheBeans() {
        StubServer.start()
        FreshApp.forget()
        AppManager.membershipCardData = null
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "option-table-test")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val order = main.mOrderFragment.currentOrder().apply {
            // Row 0 is priced in beans and row 1 at zero; both start unticked.
            optionTableOrder = arrayListOf(option("0", "Phục vụ tận bàn", "15 BEAN"), option("1", "Nước lọc", "0đ"))
        }
        var confirmed: ArrayList<OptionTableOrderDTO>? = null
        val sheet = OptionTableOrderDialogFragment.newInstance(order) { confirmed = it }
        sheet.show(main.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val list = sheet.binding!!.rvwContent

        // A guest has no beans: the bean-paid service cannot be ticked.
        assertFalse(row(list, 0).findViewById<CheckBox>(R.id.optionCheckboxButton).isEnabled)
        // The tap goes to the row's layout, not to the checkbox, and ticks the free extra.
        row(list, 1).findViewById<View>(R.id.productOptionLinearLayout).performClick()
        sheet.binding!!.btnConfirm.performClick()

        // Only row 1 was ticked: the confirmed list is [false, true], while the order's own list
        // stays [false, false], so the sheet changed copies rather than the order's options.
        assertEquals(listOf(false, true), confirmed!!.map { it.active })
        assertEquals(listOf(false, false), order.optionTableOrder!!.map { it.active })
    }

    @Test
    fun anOrderWithoutExtrasStillOpensTheSheet() {
        val sheet = openSheet(null) {}

        assertTrue(sheet.isAdded)
        // A null list of extras is shown as an empty list rather than keeping the sheet from
        // opening.
        assertEquals(0, sheet.binding!!.rvwContent.adapter!!.itemCount)
    }

    @Test
    fun anAlreadyChosenBeanServiceTheGuestCannotAffordIsNotConfirmed() {
        var confirmed: ArrayList<OptionTableOrderDTO>? = null
        val sheet = openSheet(arrayListOf(option("0", "Phục vụ tận bàn", "15 BEAN").apply { active = true }, option("1", "Nước lọc", "0đ"))) { confirmed = it }
        val list = sheet.binding!!.rvwContent

        // The service arrives ticked, but it is shown unticked because the guest cannot pay 15
        // beans for it.
        assertFalse(row(list, 0).findViewById<CheckBox>(R.id.optionCheckboxButton).isChecked)
        sheet.binding!!.btnConfirm.performClick()

        // Confirming without touching anything drops that choice, so both options come back false.
        assertEquals(listOf(false, false), confirmed!!.map { it.active })
    }
}
