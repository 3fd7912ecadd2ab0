package com.talvozo.guestapp

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.repositories.Status
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StubServer
import testsupport.Await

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
        // observeForever needs no lifecycle owner, so every emission is recorded from the first
        // LOADING on.
        app.requireRewardsManager().getMembership().observeForever { states.add(it) }
        // The wait ends at the first non-LOADING state; the next assertion then requires that
        // nothing else, such as a second LOADING, arrived before it.
        Await.until { states.any { it.status != Status.LOADING } }

        assertEquals(listOf(Status.LOADING, Status.ERROR), states.map { it.status })
        assertEquals("Vui lòng đăng nhập để tiếp tục", states.last().serverError?.error?.message)
    }
}
