package com.talvozo.guestapp.configs

import android.provider.Settings
import com.talvozo.guestapp.services.api.model.stores.StoreListResponse
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StubServer
import testsupport.Await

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


    @Test
    fun storeListComesFromTheServerAndIsKeptForTheBranch() {
        var answer: StoreListResponse? = null
        // Only onSuccess is passed, so a failed request would leave answer null and the wait would
        // never be met.
        UtilizeManager.getStoreList(onSuccess = { answer = it })
        Await.until { answer != null }

        val names = answer?.stores?.map { it.name }
        assertEquals(listOf("Talvozo Nguyễn Huệ", "Talvozo Võ Văn Tần", "Talvozo Phan Xích Long"), names)
        // The same list is also stored in AppManager.storeListBranchMap under the current branch;
        // comparing names checks both that it was stored and its order.
        assertEquals(names, AppManager.storeListBranchMap[AppManager.branch]?.map { it.name })
        assertTrue(StubServer.get().requests().contains("GET /v5/stores/all"))
    }

    @Test
    fun unknownTableIsAnErrorTheCallerIsToldOf() {
        var failed = false
        var found = false
        UtilizeManager.getTableInfo("101-Z9", onSuccess = { found = true }, onFail = { failed = true })
        // Waiting on either flag ends the wait whichever callback runs, so a wrong success fails
        // the assertions instead of hanging.
        Await.until { failed || found }

        assertTrue(failed)
        assertTrue(!found)
        assertTrue(StubServer.get().requests().contains("POST /v5/orders/table-info"))
    }
}
