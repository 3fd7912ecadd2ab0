/*
 * Routes in-app refresh requests for named API calls to whichever screens are currently showing.
 * The senders (pushCallApiFromLocal, sendBroadcastIntentByKey, pushSilentTrackingOrderFromLocal,
 * updateGetMemberShip) pack a function name, a keyword or a payload into an Intent and send it
 * through LocalBroadcastManager. handleCallApiFromLocal takes a function name and optional bundle,
 * picks the list of related screen class names, and passes it either to subscribeReloadApi here or
 * to the order manager's subscribeReloadApi. subscribeReloadApi looks up matching fragments,
 * full-screen dialogs and bottom sheets in the activity's supportFragmentManager and calls each
 * one's refresh trigger with data read from the bundle. The getOrdersProcessing path shares the
 * mutable debounce duration, the RxFlowObject built from it and one live data object across calls.
 */
package com.talvozo.guestapp.utility

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.talvozo.guestapp.MainActivity
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.screens.base.BaseFragment
import com.talvozo.guestapp.screens.home.v2.HomeFragmentV2
import com.talvozo.guestapp.screens.more.externalaccount.ExternalAccountDialogFragment
import com.talvozo.guestapp.screens.order.trackingorder.CancelOrderDialogFragmentV2
import com.talvozo.guestapp.screens.order.trackingorder.OrderHistoryDialogFragment
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderDialogFragment
import com.talvozo.guestapp.screens.rewards.AccumulatePointsFragmentV2
import com.talvozo.guestapp.screens.rewards.coupons.CouponsFragment
import com.talvozo.guestapp.services.api.model.common.home.GetHomeEventRequest
import com.talvozo.guestapp.services.api.model.common.notification.NotificationPayload
import com.talvozo.guestapp.services.api.model.membership.GetMembershipResponse
import com.talvozo.guestapp.services.local.RelatedApiScreenModel
import com.talvozo.guestapp.views.BaseBottomSheetDialogFragment
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment
import com.talvozo.guestapp.views.components.dataApiTriggerRefreshModel

import io.reactivex.BackpressureStrategy

/**
 * Holds process-wide state (the current debounce duration, its RxFlowObject and the
 * getOrdersProcessing live data) that persists between calls to handleCallApiFromLocal for the
 * life of the process.
 */
@Suppress("unused")
object NotificationCenterManager {

    /**
     * Used both as the broadcast action and as the extra key under which
     * pushSilentTrackingOrderFromLocal stores its NotificationPayload.
     */
    const val SILENT_NOTIFICATION: String = "silent_notificationcom.talvozo.guestapp"
    const val ACTION_NOTIFICATION: String = "action_notificationcom.talvozo.guestapp"
    const val SILENT_NOTIFICATION_KEY_ = ""
    const val SILENT_NOTIFICATION_KEY_TRACKING = "tracking"
    const val SILENT_NOTIFICATION_KEY_LOYALTY = "point"
    const val SILENT_NOTIFICATION_KEY_COUPON = "coupon"
    /**
     * The ${"..."} template splices in the quoted literal, not a variable, so this constant is the
     * fixed text coupon?cid=campain_id; the same holds for the other templated keys below.
     */
    const val SILENT_NOTIFICATION_KEY_CAMPAIN = "coupon?cid=${"campain_id"}"
    const val SILENT_NOTIFICATION_KEY_REWARDS = "rewards"
    const val SILENT_NOTIFICATION_KEY_ORDER = "order"
    const val SILENT_NOTIFICATION_KEY_ORDER_CATEGORY = "order?category_id="


    /**
     * key coupon
     */
    const val SILENT_NOTIFICATION_KEY_ACTION_COUPON = "coupon?code=${"coupon_code"}&cid=${"campain_id"}"


    const val HOSTDEEPLINK: String = "https://order.brand.example/"

    /*  intent name
    * */
    const val INTENT_NOTIFICATION = "intent_notification"
    /**
     * Used as the broadcast action and also as the extra key that carries the API function name in
     * pushCallApiFromLocal.
     */
    const val PUSH_CALL_API_FROM_LOCAL = "PUSH_CALL_API_FROM_LOCAL"
    /**
     * Extra key for the optional Bundle that travels with the function name.
     */
    const val PUSH_CALL_API_FROM_LOCAL_DATA = "PUSH_CALL_API_FROM_LOCAL_DATA"
    /**
     * Suffix appended to a function name to build the bundle key for that call's payload, e.g.
     * getMembership_function plus this gives getMembershipPUSH_CALL_API_FROM_LOCAL_REQUEST.
     */
    const val PUSH_CALL_API_FROM_LOCAL_REQUEST = "PUSH_CALL_API_FROM_LOCAL_REQUEST"
    /**
     * Bundle key for an ArrayList of RelatedApiScreenModel; when present it replaces the default
     * related screens chosen in handleCallApiFromLocal.
     */
    const val PUSH_CALL_API_FROM_LOCAL_SCREEN_MODEL = "PUSH_CALL_API_FROM_LOCAL_SCREEN_MODEL"
    const val SILENT_NOTIFICATION_KEY_VIEW_REWARD = "rewards?id=${"reward_id"}"
    const val SILENT_NOTIFICATION_KEY_VIEW_CATEGORY_REWARD = "rewards?category=${"category_id"}"
    const val SILENT_NOTIFICATION_KEY_VIEW_SUPPLIER_REWARD = "rewards?supplier=${"supplier_id"}"
    /**
     * Bundle key for a debounce duration in milliseconds, read only by the getOrdersProcessing
     * case.
     */
    const val DEBOUNCE_DURATION_CALLING_API_KEY = "DEBOUNCE_DURATION_CALLING_API_KEY"
    const val SILENT_NOTIFICATION_KEY_VIEW_COUPON = "coupon?code=${"coupon_code"}&cid=${"campain_id"}"

    /**
     * The constant's value differs from its name, so receivers must match on the text
     * REFRESH_DELETE_REORDER_LIST.
     */
    const val REFRESH_REORDER_LIST = "REFRESH_DELETE_REORDER_LIST"

    //////////////////////////////////////////////////
    /* Name api function Using for Local Call Api
    * */
    // QueryMeta
    const val getMeta_function = "getMeta"
    // QueryHomeEvent
    const val getHomeEvent_function = "getHomeEvent"
    /* QueryMembership
    * */
    const val getMembership_function = "getMembership"
    const val getHaravanInfo_function = "getHaravanInfo"
    /**
     * Carries the chosen related-screen list from the getOrdersProcessing reactive action to the
     * observer attached in handleCallApiFromLocal.
     */
    private var triggerLiveData_GetOrdersProcessing_function =
        SingleLiveData<ArrayList<RelatedApiScreenModel>>()

    /**
     * Current duration in milliseconds; compared against incoming values so that
     * debounceGOP_function is rebuilt only when the duration actually changes.
     */
    private var debounceDuration_GetOrdersProcessing_function = 1500L
    /**
     * Value the duration returns to when a getOrdersProcessing call arrives with no bundle.
     */
    private const val defaultDebounceDuration_GetOrdersProcessing_function = 1500L
    /**
     * Created when the object is first initialised, using the 1500 ms duration and the LATEST
     * backpressure strategy; later replaced whenever the duration changes.
     */
    private var debounceGOP_function: RxFlowObject = RxFlowObject(
        MainActivity().rxDisposableActivity,
        debounceDuration_GetOrdersProcessing_function,
        "DEBOUNCE_REACTIVE",
        BackpressureStrategy.LATEST
    )

    /**
     * Stores the membership under getMembershipPUSH_CALL_API_FROM_LOCAL_REQUEST, the same key
     * subscribeReloadApi reads for the getMembership case, and then broadcasts the getMembership
     * function name with that bundle.
     */
    fun updateGetMemberShip(membership: GetMembershipResponse, activity: Activity) {
        val bundle = Bundle()
        bundle.putParcelable("$getMembership_function$PUSH_CALL_API_FROM_LOCAL_REQUEST", membership)
        pushCallApiFromLocal(activity, getMembership_function, bundle)
    }

    /**
     * Sends a tracking deeplink payload as an in-process broadcast, so only receivers registered
     * with LocalBroadcastManager in this app can get it.
     */
    fun pushSilentTrackingOrderFromLocal(mActivity: Activity) {

        val intent = Intent()
        intent.action = SILENT_NOTIFICATION
        intent.setPackage(mActivity.applicationContext.packageName)
                    // The apply block sets the deeplink to the host constant followed by tracking
                    // and puts the payload into the intent before the send below, so the extra is
                    // in place when the broadcast goes out.
                    NotificationPayload().apply {
                        deeplink = "${HOSTDEEPLINK}${SILENT_NOTIFICATION_KEY_TRACKING}"
                        intent.putExtra(SILENT_NOTIFICATION, this)
                    }
                    LocalBroadcastManager.getInstance(mActivity.baseContext).sendBroadcast(intent)
    }

    /**
     * A null mBundle is still put under PUSH_CALL_API_FROM_LOCAL_DATA, so receivers must handle a
     * missing or null data extra.
     */
    fun pushCallApiFromLocal(mActivity: Activity, apiByFunctionName: String, mBundle: Bundle? = null) {

        val intent = Intent()
        intent.action = PUSH_CALL_API_FROM_LOCAL
        intent.setPackage(mActivity.applicationContext.packageName)
        intent.putExtra(PUSH_CALL_API_FROM_LOCAL, apiByFunctionName)
        intent.putExtra(PUSH_CALL_API_FROM_LOCAL_DATA, mBundle)
        LocalBroadcastManager.getInstance(mActivity.baseContext).sendBroadcast(intent)
    }

    /**
     * Uses one string as the action, the extra key and the extra value, so a receiver can filter
     * on the action and check the extra under the same name.
     */
    fun sendBroadcastIntentByKey(mActivity: Activity, key: String) {

        val intent = Intent()
        intent.action = key
        intent.setPackage(mActivity.applicationContext.packageName)
        intent.putExtra(key, key)
        LocalBroadcastManager.getInstance(mActivity.baseContext).sendBroadcast(intent)
    }

    /**
     * Each known function name chooses its default related screens, which the bundle list can
     * override, and then goes to one of two reload paths. getMembership, getMeta, getHaravanInfo
     * and getHomeEvent use subscribeReloadApi in this object; postRecommendReorder,
     * getOrdersHistoryState, cancelOrder and getOrdersProcessing use the order manager's version.
     * Unknown names do nothing.
     */
    fun handleCallApiFromLocal(
        mMainActivity: MainActivity,
        application: TCHApplication,
        apiByFunctionName: String,
        mBundle: Bundle? = null,
    ) {

        // Declared as var because each case may replace it entirely with the list from the bundle
        // instead of adding to it.
        var mRelatedApiScreen = arrayListOf<RelatedApiScreenModel>()
        val relatedApiScreenFromBundle: ArrayList<RelatedApiScreenModel>? =
            mBundle?.getParcelableArrayList(PUSH_CALL_API_FROM_LOCAL_SCREEN_MODEL)
        // separate by api function name
        when (apiByFunctionName) {
            getMembership_function -> {
                // default related screens when the bundle has none
                if (relatedApiScreenFromBundle == null) {
                    // Screen names come from the simpleName of newly created instances, so they
                    // must match the simpleName of the live fragments that the lookup helpers
                    // compare against.
                    val r = RelatedApiScreenModel(
                        apiByFunctionName = apiByFunctionName,
                        listRelatedBaseFragment = arrayListOf(
                            AccumulatePointsFragmentV2().javaClass.simpleName,
                            HomeFragmentV2().javaClass.simpleName,
                            CouponsFragment().javaClass.simpleName
                        )
                    )
                    mRelatedApiScreen.add(r)
                } else {
                    mRelatedApiScreen = relatedApiScreenFromBundle
                }
                // ex: because it depend screen so need to query to check, so just response to related screen exist to refresh data
                subscribeReloadApi(
                    mMainActivity,
                    mRelatedApiScreen,
                    mBundle = mBundle
                )
            }
            "postRecommendReorder" -> {
                // default related screens when the bundle has none
                if (relatedApiScreenFromBundle == null) {
                    val r = RelatedApiScreenModel(
                        apiByFunctionName = apiByFunctionName,
                        listRelatedBaseFragment = arrayListOf(
                            HomeFragmentV2().javaClass.simpleName
                        )
                    )
                    mRelatedApiScreen.add(r)
                } else {
                    mRelatedApiScreen = relatedApiScreenFromBundle
                }
                // postRecommendReorder goes to the order manager's subscribeReloadApi rather than
                // this object's, which only handles the getMembership, getMeta, getHaravanInfo and
                // getHomeEvent names.
                application.requireOrderManager().subscribeReloadApi(
                    mMainActivity,
                    mRelatedApiScreen,
                    mBundle = mBundle
                )
            }
            getMeta_function -> {
                // default related screens when the bundle has none
                if (relatedApiScreenFromBundle == null) {
                    val r = RelatedApiScreenModel(
                        apiByFunctionName = apiByFunctionName,
                        listRelatedBaseFragment = arrayListOf(
                            HomeFragmentV2().javaClass.simpleName
                        )
                    )
                    mRelatedApiScreen.add(r)
                } else {
                    mRelatedApiScreen = relatedApiScreenFromBundle
                }
                // ex: because it depend screen so need to query to check, so just response to related screen exist to refresh data
                subscribeReloadApi(
                    mMainActivity,
                    mRelatedApiScreen,
                    mBundle = mBundle
                )
            }
            /* function local: GetOrdersHistoryState
            * */
            "getOrdersHistoryState" -> {
                // default related screens when the bundle has none
                if (relatedApiScreenFromBundle == null) {
                    // Only the full-screen dialog list is filled here, so only a showing
                    // OrderHistoryDialogFragment can match.
                    val r = RelatedApiScreenModel(
                        apiByFunctionName = apiByFunctionName,
                        listRelatedBaseDialogFragment = arrayListOf(
                            OrderHistoryDialogFragment().javaClass.simpleName,
                        )
                    )
                    mRelatedApiScreen.add(r)
                } else {
                    mRelatedApiScreen = relatedApiScreenFromBundle
                }
                // ex: because it depend screen so need to query to check, so just response to related screen exist to refresh data
                application.requireOrderManager().subscribeReloadApi(
                    mMainActivity,
                    mRelatedApiScreen,
                    mBundle = mBundle
                )
            }
            getHaravanInfo_function -> {
                // default related screens when the bundle has none
                if (relatedApiScreenFromBundle == null) {
                    val r = RelatedApiScreenModel(
                        apiByFunctionName = apiByFunctionName,
                        listRelatedBaseDialogFragment = arrayListOf(
                            ExternalAccountDialogFragment().javaClass.simpleName
                        )
                    )
                    mRelatedApiScreen.add(r)
                } else {
                    mRelatedApiScreen = relatedApiScreenFromBundle
                }
                // ex: because it depend screen so need to query to check, so just response to related screen exist to refresh data
                subscribeReloadApi(
                    mMainActivity,
                    mRelatedApiScreen,
                    mBundle = mBundle
                )
            }
            "cancelOrder" -> {
                // default related screens when the bundle has none
                if (relatedApiScreenFromBundle == null) {
                    // cancelOrder is the only case whose default list names both a full-screen
                    // dialog and a bottom sheet.
                    val r = RelatedApiScreenModel(
                        apiByFunctionName = apiByFunctionName,
                        listRelatedBaseDialogFragment = arrayListOf(
                            CancelOrderDialogFragmentV2().javaClass.simpleName
                        ),
                        listRelatedBottomDialogFragment = arrayListOf(
                            TrackingOrderDialogFragment().javaClass.simpleName
                        )
                    )
                    mRelatedApiScreen.add(r)
                } else {
                    mRelatedApiScreen = relatedApiScreenFromBundle
                }
                // ex: because it depend screen so need to query to check, so just response to related screen exist to refresh data
                application.requireOrderManager().subscribeReloadApi(
                    mMainActivity,
                    mRelatedApiScreen,
                    mBundle = mBundle
                )
            }
            getHomeEvent_function -> {
                // default related screens when the bundle has none
                if (relatedApiScreenFromBundle == null) {
                    val r = RelatedApiScreenModel(
                        apiByFunctionName = apiByFunctionName,
                        listRelatedBaseFragment = arrayListOf(
                            HomeFragmentV2().javaClass.simpleName
                        )
                    )
                    mRelatedApiScreen.add(r)
                } else {
                    mRelatedApiScreen = relatedApiScreenFromBundle
                }
                // ex: because it depend screen so need to query to check, so just response to related screen exist to refresh data
                subscribeReloadApi(
                    mMainActivity,
                    mRelatedApiScreen,
                    mBundle = mBundle
                )
            }
            "getOrdersProcessing" -> {

                // rDur is null only when the bundle itself is null; Bundle.getLong returns 0 for
                // an absent key, so a bundle without DEBOUNCE_DURATION_CALLING_API_KEY gives rDur
                // = 0 and takes the first branch.
                val rDur: Long? = mBundle?.getLong(DEBOUNCE_DURATION_CALLING_API_KEY)
                when {
                    rDur != null -> {
                        // Example: the current value is 1500 and a bundle carries 3000, so the old
                        // RxFlowObject's disposable is removed and a new one is built with 3000. A
                        // second call with 3000 skips the rebuild.
                        if (debounceDuration_GetOrdersProcessing_function != rDur) {
                            debounceDuration_GetOrdersProcessing_function = rDur
                            debounceGOP_function.removeDisposable()
                            debounceGOP_function = RxFlowObject(
                                MainActivity().rxDisposableActivity,
                                debounceDuration_GetOrdersProcessing_function,
                                "DEBOUNCE_REACTIVE",
                                BackpressureStrategy.LATEST
                            )
                        }
                    }
                    // Reached only with a null bundle; restores 1500 ms and rebuilds the
                    // RxFlowObject if a previous call changed the duration.
                    debounceDuration_GetOrdersProcessing_function != defaultDebounceDuration_GetOrdersProcessing_function -> {
                        debounceDuration_GetOrdersProcessing_function =
                            defaultDebounceDuration_GetOrdersProcessing_function
                        debounceGOP_function.removeDisposable()
                        debounceGOP_function = RxFlowObject(
                            MainActivity().rxDisposableActivity,
                            debounceDuration_GetOrdersProcessing_function,
                            "DEBOUNCE_REACTIVE",
                            BackpressureStrategy.LATEST
                        )
                    }
                    else -> {}
                }

                // The screen selection and the post both run inside the lambda given to the
                // RxFlowObject, so when the list is posted depends on that object, not on this
                // call.
                debounceGOP_function.triggerReactiveAction {
                    // default related screens when the bundle has none
                    if (relatedApiScreenFromBundle == null) {
                        val r = RelatedApiScreenModel(
                            apiByFunctionName = apiByFunctionName,
                            listRelatedBaseFragment = arrayListOf(
                                HomeFragmentV2().javaClass.simpleName,
                            ),
                            listRelatedBaseDialogFragment = arrayListOf(
                                OrderHistoryDialogFragment().javaClass.simpleName,
                            )
                        )
                        // The lambda captures mRelatedApiScreen from this call, so the list it
                        // posts is the one built for that particular call.
                        mRelatedApiScreen.add(r)
                    } else {
                        mRelatedApiScreen = relatedApiScreenFromBundle
                    }

                    triggerLiveData_GetOrdersProcessing_function.postValue(
                        mRelatedApiScreen
                    )
                }

                // The observer is attached only while the live data has no observer, so
                // repeated calls do not stack extra observers; the lambda keeps the application
                // and bundle from the call that first attached it.
                if (!triggerLiveData_GetOrdersProcessing_function.hasObservers()) {
                    // The observer hands each posted list to the order manager's reload with the
                    // bundle captured at attach time, as the comment above notes.
                    triggerLiveData_GetOrdersProcessing_function.observe(
                        mMainActivity as LifecycleOwner
                    ) {
                        // ex: because it depend screen so need to query to check, so just response to related screen exist to refresh data
                        application.requireOrderManager().subscribeReloadApi(
                            mMainActivity,
                            it,
                            mBundle = mBundle
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /*  while exist api, such as callback object to parent screen to refresh data API local
    *  - local data - list
    * */
    fun subscribeReloadApi(
        mActivity: MainActivity,
        mRelatedApiScreen: ArrayList<RelatedApiScreenModel>,
        mBundle: Bundle? = null,
    ) {
        // Each RelatedApiScreenModel is handled on its own: first find the live screens it names,
        // then deliver that function's data to them.
        for (relatedApiScreenModel in mRelatedApiScreen) {
            // The variable names are crossed: toBeRefreshFragment holds full-screen dialogs and
            // toBeRefreshDialogFragment holds base fragments; the named arguments below still pass
            // each list to the matching parameter.
            val toBeRefreshFragment =
                mActivity.getToBeRefreshDialogList(relatedApiScreenModel)
            val toBeRefreshBottomFragment =
                mActivity.getToBeRefreshBottomDialogList(relatedApiScreenModel)
            val toBeRefreshDialogFragment =
                mActivity.getToBeRefreshFragmentList(relatedApiScreenModel)
            // True when at least one of the three lookups found a live screen; otherwise no
            // callback is made for this model.
            val indicate = !(toBeRefreshFragment.isNullOrEmpty() && toBeRefreshBottomFragment.isNullOrEmpty() && toBeRefreshDialogFragment.isNullOrEmpty())


            // Only four function names deliver anything here; any other name, including those
            // routed to the order manager, falls to the empty else.
            when (relatedApiScreenModel.apiByFunctionName) {
                NotificationCenterManager.getMembership_function -> {
                    if (indicate) {
                        onResponseCallback(
                            listDialogToBeRefresh = toBeRefreshFragment,
                            listBottomDialogToBeRefresh = toBeRefreshBottomFragment,
                            listFragmentToBeRefresh = toBeRefreshDialogFragment,
                            data = mBundle?.getParcelable<GetMembershipResponse>("$getMembership_function$PUSH_CALL_API_FROM_LOCAL_REQUEST")
                        )
                    }
                }
                NotificationCenterManager.getMeta_function -> {
                    if (indicate) {
                        onResponseCallback(
                            listDialogToBeRefresh = toBeRefreshFragment,
                            listBottomDialogToBeRefresh = toBeRefreshBottomFragment,
                            listFragmentToBeRefresh = toBeRefreshDialogFragment,
                            data = mBundle?.getParcelable<dataApiTriggerRefreshModel>("$getMeta_function$PUSH_CALL_API_FROM_LOCAL_REQUEST")
                        )
                    }
                }
                // no data is passed, the screens reload it themselves
                NotificationCenterManager.getHaravanInfo_function -> {
                    if (indicate) {
                        onResponseCallback(
                            listDialogToBeRefresh = toBeRefreshFragment,
                            listBottomDialogToBeRefresh = toBeRefreshBottomFragment,
                            listFragmentToBeRefresh = toBeRefreshDialogFragment,
                            data = null
                        )
                    }
                }
                getHomeEvent_function -> {
                    if (indicate) {
                        onResponseCallback(
                            listDialogToBeRefresh = toBeRefreshFragment,
                            listBottomDialogToBeRefresh = toBeRefreshBottomFragment,
                            listFragmentToBeRefresh = toBeRefreshDialogFragment,
                            data = mBundle?.getParcelable<GetHomeEventRequest?>("$getHomeEvent_function$PUSH_CALL_API_FROM_LOCAL_REQUEST")?.fields
                        )
                    }
                }
                else -> {

                }
            }
        }
    }


    /*  support getting from activity supportFragmentManager, avoid with homenav get temporary data
    *  - function check suitable will refresh?
    *  - checking before call onResponseCallback
    * */
    private fun MainActivity.getToBeRefreshFragmentList(
        relatedApiScreenModel: RelatedApiScreenModel,
    ): ArrayList<BaseFragment<*>> {
        // Looks only at fragments attached directly to the activity's supportFragmentManager, not
        // at child fragments inside them.
        val listFragmentToBeRefresh = arrayListOf<BaseFragment<*>>()
        try {
            val homeNavHostFragment =
                this.supportFragmentManager.fragments
            // a fragment is added once for every matching name in the related list
            homeNavHostFragment.filterIsInstance<BaseFragment<*>>().map { mBaseFragment ->
                relatedApiScreenModel.listRelatedBaseFragment.filter { fragmentName ->
                    fragmentName == mBaseFragment.javaClass.simpleName
                }.map {
                    listFragmentToBeRefresh.add(mBaseFragment)
                }
            }
            // get the suitable list that want to refresh data
        } catch (e: Exception) {
            // On an exception the stack trace is printed and the fragments collected so far are
            // still returned, possibly an empty list.
            e.printStackTrace()
        }
        return listFragmentToBeRefresh
    }

    /*  support getting from activity supportFragmentManager, avoid with homenav get temporary data
    *  - function check suitable will refresh?
    *  - checking before call onResponseCallback
    * */
    private fun MainActivity.getToBeRefreshDialogList(
        relatedApiScreenModel: RelatedApiScreenModel,
    ): ArrayList<BaseFullScreenDialogFragment> {
        // Same matching rule as the fragment lookup, restricted to BaseFullScreenDialogFragment
        // instances and the listRelatedBaseDialogFragment names.
        val listDialogFragmentToBeRefresh = arrayListOf<BaseFullScreenDialogFragment>()
        try {
            val homeNavHostFragment =
                this.supportFragmentManager.fragments
            // A dialog is added once per matching name, so a name listed twice makes it refresh
            // twice.
            homeNavHostFragment.filterIsInstance<BaseFullScreenDialogFragment>().map { mBaseFragment ->
                relatedApiScreenModel.listRelatedBaseDialogFragment.filter { fragmentName ->
                    fragmentName == mBaseFragment.javaClass.simpleName
                }.map {
                    listDialogFragmentToBeRefresh.add(mBaseFragment)
                }
            }
            // get the suitable list that want to refresh data
        } catch (e: Exception) {
            // Exceptions are printed and the partial list is returned, so the caller never sees a
            // failure, only fewer matches.
            e.printStackTrace()
        }
        return listDialogFragmentToBeRefresh
    }

    /*  support getting from activity supportFragmentManager, avoid with homenav get temporary data
    *  - function check suitable will refresh?
    * */
    private fun MainActivity.getToBeRefreshBottomDialogList(
        relatedApiScreenModel: RelatedApiScreenModel,
    ): ArrayList<BaseBottomSheetDialogFragment> {
        // Same matching rule again, for BaseBottomSheetDialogFragment instances against
        // listRelatedBottomDialogFragment.
        val listBottomDialogFragmentToBeRefresh = arrayListOf<BaseBottomSheetDialogFragment>()
        try {
            val homeNavHostFragment =
                this.supportFragmentManager.fragments
            homeNavHostFragment.filterIsInstance<BaseBottomSheetDialogFragment>().map { mBaseFragment ->
                relatedApiScreenModel.listRelatedBottomDialogFragment.filter { fragmentName ->
                    fragmentName == mBaseFragment.javaClass.simpleName
                }.map {
                    // Each matching name adds the same bottom sheet once more, as in the other two
                    // lookups.
                    listBottomDialogFragmentToBeRefresh.add(mBaseFragment)
                }
            }
            // get the suitable list that want to refresh data
        } catch (e: Exception) {
            // Exceptions are printed and whatever was collected before the failure is returned.
            e.printStackTrace()
        }
        return listBottomDialogFragmentToBeRefresh
    }

    /*  refresh callback by each fragment have data to comeback
     * */
    private fun onResponseCallback(
        listFragmentToBeRefresh: ArrayList<BaseFragment<*>>,
        listDialogToBeRefresh: ArrayList<BaseFullScreenDialogFragment>,
        listBottomDialogToBeRefresh: ArrayList<BaseBottomSheetDialogFragment>,
        data: Any? = null
    ) {

        // Empty lists simply skip their loop, so callers may pass any combination of empty lists.
        listFragmentToBeRefresh.forEach {
            it.triggerFragmentRefresh(
                data
            )
        }

        // Full-screen dialogs get the data through the named data parameter of
        // triggerDialogRefresh.
        listDialogToBeRefresh.forEach {
            it.triggerDialogRefresh(
                data = data
            )
        }

        // Bottom sheets are refreshed last, after both fragments and full-screen dialogs.
        listBottomDialogToBeRefresh.forEach {
            it.triggerDialogRefresh(
                data = data
            )
        }
    }
}
