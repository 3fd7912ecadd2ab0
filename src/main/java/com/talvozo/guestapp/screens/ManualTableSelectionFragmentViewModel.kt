/*
 * Fetches the store list and table info through UtilizeManager and publishes each result to its
 * own SingleLiveData. A failed request publishes null, so observers treat null as failure.
 * selectedStore and selectedTable hold the user's picks; nothing in this class writes them.
 */
package com.talvozo.guestapp.screens

import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.services.api.model.TableInfoResponse
import com.talvozo.guestapp.services.api.model.stores.Store
import com.talvozo.guestapp.services.api.model.stores.StoreListResponse
import com.talvozo.guestapp.utility.SingleLiveData
import com.talvozo.guestapp.views.BaseAppViewModel

class ManualTableSelectionFragmentViewModel : BaseAppViewModel() {
    /**
     * Holds null after a failed fetch, otherwise the server response.
     */
    var storeListResult = SingleLiveData<StoreListResponse?>()
    var tableInfoResult = SingleLiveData<TableInfoResponse?>()

    var selectedStore: Store? = null
    var selectedTable: String? = null

    fun getStoreList() {
        UtilizeManager.getStoreList(onSuccess = {
            this.storeListResult.value = it
        }, onFail = {
            this.storeListResult.value = null
        })
    }

    /**
     * The table code goes to UtilizeManager unchanged; the result or null arrives through
     * tableInfoResult.
     */
    fun getTableInfo(tableCode: String) {
        UtilizeManager.getTableInfo(
                tableCode,
                onSuccess = {
                    this.tableInfoResult.value = it
                },
                onFail = {
                    this.tableInfoResult.value = null
                })
    }
}
