package com.talvozo.guestapp.devModeModule

import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.configs.AppManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer
import testsupport.Await
import testsupport.texts
import java.time.Duration

/** Outside production the floating debug button opens the panel with the curls of the API calls made. */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun thePanelListsTheCurlsOfTheLastCalls() {
        val base = StubServer.start()
        // The tch-device-id header checked in the curl line carries this ANDROID_ID value.
        Settings.Secure.putString(TCHApplication.instance.contentResolver, Settings.Secure.ANDROID_ID, "debug-panel-test")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        Await.until { settle(); StubServer.get().requests().contains("POST /v5/home/get") && texts(main.window.decorView).contains("Giao hàng") }

        main.findViewById<android.view.View>(R.id.btn_floating_debug).performClick()
        Await.until { settle(); main.supportFragmentManager.fragments.any { it is DebugPanelBottomDialog && it.view != null } }
        val panel = main.supportFragmentManager.fragments.filterIsInstance<DebugPanelBottomDialog>().first()
        val list = panel.requireView().findViewById<RecyclerView>(R.id.rvw_content_curl)
        Await.until { settle(); list.childCount > 0 }
        val last = AppManager.debugDataList.last()
        // The last entry is the most recent call, here one of the home screen's requests under
        // v5/.
        assertTrue(last.url!!.startsWith(base + "v5/"))
        val shown = texts(list)
        // The list's texts serve as the failure message, so a mismatch shows what was rendered.
        assertTrue(shown.toString(), shown.any { it.startsWith(last.url + "\n") })
        assertTrue(shown.toString(), shown.any { it.startsWith("curl -X ${last.method} \"${last.url}\"") && it.contains("-H \"tch-device-id: debug-panel-test\"") })
    }
}
