package com.talvozo.guestapp.configs

import android.provider.Settings
import android.os.Looper
import com.talvozo.guestapp.services.api.model.stores.StoreListResponse
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StubServer

/**
 * Requests through UtilizeManager -> CallApiWebService -> TchAPI -> ApiCallback to the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UtilizeManagerTest {
    @Before
    fun startServer() {
        StubServer.start()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "utilize-test")
    }

    /** Runs the main looper until done() holds (answers are delivered on the main thread). */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun storeListComesFromTheServerAndIsKeptForTheBranch() {
        var answer: StoreListResponse? = null
        UtilizeManager.getStoreList(onSuccess = { answer = it })
        awaitMain { answer != null }

        val names = answer?.stores?.map { it.name }
        assertEquals(listOf("Talvozo Nguyễn Huệ", "Talvozo Võ Văn Tần", "Talvozo Phan Xích Long"), names)
        assertEquals(names, AppManager.storeListBranchMap[AppManager.branch]?.map { it.name })
        assertTrue(StubServer.get().requests().contains("GET /v5/stores/all"))
    }

    @Test
    fun unknownTableIsAnErrorTheCallerIsToldOf() {
        var failed = false
        var found = false
        UtilizeManager.getTableInfo("101-Z9", onSuccess = { found = true }, onFail = { failed = true })
        awaitMain { failed || found }

        assertTrue(failed)
        assertTrue(!found)
        assertTrue(StubServer.get().requests().contains("POST /v5/orders/table-info"))
    }
}
