package com.talvozo.guestapp

import android.provider.Settings
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.repositories.Status
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer

/**
 * The membership request of a guest: the server refuses it and the resource carries its error.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsManagerTest {
    @Before
    fun startServer() {
        StubServer.start()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "rewards-test")
    }

    @Test
    fun guestMembershipEndsInTheServersError() {
        val app = RuntimeEnvironment.getApplication() as TCHApplication
        val states = ArrayList<Resource<GetMembershipResponse>>()
        app.requireRewardsManager().getMembership().observeForever { states.add(it) }
        val until = System.currentTimeMillis() + 30_000
        while (states.none { it.status != Status.LOADING } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(Status.LOADING, Status.ERROR), states.map { it.status })
        assertEquals("Vui lòng đăng nhập để tiếp tục", states.last().serverError?.error?.message)
    }
}
