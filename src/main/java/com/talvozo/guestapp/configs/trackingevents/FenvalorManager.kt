/*
 * Builds Fenvalor SDK track events from string pairs and sends them, and reports screen views.
 * EventTracking turns each list of pairs into a Bundle with getBundle and attaches item bundles,
 * customer fields from the current profile, flat event properties and nested object properties to
 * one event. It then logs the event and calls track. The profile getter falls back to the
 * signed-in user's profile from AppManager, so customer fields are filled whenever such a user
 * exists. ScreenTracking passes the type and name through unAccent, trims them and replaces spaces
 * with underscores before handing them to the SDK.
 */
package com.talvozo.guestapp.configs.trackingevents

import android.os.Bundle
import android.util.Log
import com.fenvalor.FenvalorSdk
import com.fenvalor.FenvalorTrackEvent
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.utility.md5Encrypt
import com.talvozo.guestapp.utility.toStringOrEmpty
import com.talvozo.guestapp.utility.unAccent

/**
 * Builds and sends analytics events through the Fenvalor SDK; the constants below are the property
 * keys and screen names used by callers.
 */
object FenvalorManager {
    //configs properties fenvalor
    const val functional = "functional"
    const val location = "location"
    const val screen = "screen"
    const val partner = "partner"
    const val id = "id"
    const val quantity = "quantity"
    const val price = "price"
    const val tch_id_user = "tch_id_user"
    const val type="type"
    const val name="name"
    //screen page
    const val Header = "Header"
    const val Banner = "Banner"
    const val Footer = "Footer"
    //screen name
    const val Uu_dai = "Uu_dai"
    const val Xac_nhan_don_hang = "Xac_nhan_don_hang"
    const val Cua_hang = "Cua_hang"
    const val Khac = "Khac"
    const val Khac_Tien_ich = "Khac_Tien_ich"
    const val Khac_Tai_khoan = "Khac_Tai_khoan"
    const val Khac_Ho_tro = "Khac_Ho_tro"
    const val Voucher_cua_ban_Xem_tat_ca = "Voucher_cua_ban_Xem_tat_ca"

    const val call = "call"
    const val note = "note"
    //events banner
    const val banner_id="banner_id"
    const val banner_title="banner_title"
    const val start_date="start_date"
    const val end_date="end_date"
    const val apply_to="apply_to"
    const val order_status="order_status"
    const val order_pickup_type="order_pickup_type"
    const val payment_status="payment_status"
    const val payment_methods="payment_methods"
    const val additional_options="additional_options"
    const val brand_name="brand_name"
    const val campaign_code="campaign_code"
    const val campaign_id="campaign_id"
    const val campaign_name="campaign_name"
    const val categories="categories"
    const val delivery_address="delivery_address"
    const val delivery_time="delivery_time"
    const val discount="discount"
    const val image_url="image_url"
    const val menu_id="menu_id"
    const val menu_title="menu_title"
    const val order_id="order_id"
    const val original_price="original_price"
    const val post_title="post_title"
    const val restaurant_id="restaurant_id"
    const val restaurant_name="restaurant_name"
    const val revenue="revenue"
    const val screen_name="screen_name"
    const val screen_type="screen_type"
    const val src_search_term="src_search_term"
    const val status="status"
    const val user_phonenumber="user_phonenumber"
    const val voucher_code="voucher_code"
    const val voucher_name="voucher_name"

    /**
     * Resolved once on first access; if getInstance returns null, that null is kept and later
     * accesses do not try again.
     */
    val fenvalorSdk: FenvalorSdk? by lazy {
        FenvalorSdk.getInstance()
    }
    // Falls back to the signed-in user's profile when none was set explicitly
    var profile: Profile? = null
        get() = field ?: AppManager.tchApplication?.requireClientManager()?.userProfile

    /**
     * Copies each pair into a flat Bundle, passing keys and values through toStringOrEmpty; a null
     * list gives an empty Bundle, and a repeated key keeps the last value, e.g.
     * [("id","1"),("id","2")] gives id=2.
     */
    private fun getBundle(arrayList: ArrayList<out Pair<String, String?>>? = null):Bundle{
        val bundle=Bundle()
        arrayList?.let {
            it.forEach { pair ->
                bundle.putString(pair.first.toStringOrEmpty(),pair.second.toStringOrEmpty())
            }
        }
        return bundle
    }
    /**
     * Each inner list of putListItem becomes one item Bundle, eventProperties becomes one flat
     * Bundle, and each entry of objectPropertiesList becomes a nested Bundle stored under its
     * first value.
     */
    fun EventTracking(eventName:String,putListItem:ArrayList<ArrayList<Pair<String, String>>>? = null,putCustomers:Boolean=true,
                      eventProperties:ArrayList<out Pair<String, String?>>?=null,objectPropertiesList: ArrayList<Pair<String, ArrayList<Pair<String, String>>>>?=null){
        val event= FenvalorTrackEvent(eventName)
        //send list items
        val listItems:ArrayList<Bundle> = arrayListOf()
        putListItem?.let { parentArrayList ->
            parentArrayList.forEach { childArrayList ->
                listItems.add(getBundle(childArrayList))
            }
            // listItems gets one Bundle per inner list, even an empty one, so items are set
            // whenever the outer list is non-empty.
            if (listItems.isNotEmpty()) event.setItems(listItems)
        }
        //send customers properties
        val customers: Bundle? = if (putCustomers) Bundle() else null
        profile?.let {
            if(putCustomers){

                // customer_id is derived from the phone number through md5Encrypt, while phone
                // below carries the number itself.
                customers?.putString("customer_id", profile?.phone?.phoneNumber?.toStringOrEmpty()?.md5Encrypt().toStringOrEmpty())
                customers?.putString("name", profile?.fullName.toStringOrEmpty())
                customers?.putString("phone", profile?.phone?.phoneNumber?.toString().toStringOrEmpty())
                customers?.putString("tch_id_user", profile?.id?.toString().toStringOrEmpty())
                // The push uid is added only for sign_in_user, with double quotes stripped; a null
                // SDK gives an empty string.
                if(eventName=="sign_in_user")
                    customers?.putString("tch_fenvalor_apppush_uid",(fenvalorSdk?.uidPush ?: "").toString().replace("\"","").toStringOrEmpty())
            }
            customers?.let { event.setCustomerProperties(it) }
        }
        // send Addition
        if(eventProperties!=null) {
            event.setEventProperties(getBundle(eventProperties))
        }
        // send ExtendedProperties
        val extendedProperties=Bundle()
        // Counts the entries so that an empty list sets no object properties; a repeated name
        // overwrites the earlier nested Bundle.
        var countChild=0
        objectPropertiesList?.let {
            it.forEach { objectBundle ->
                countChild++
                extendedProperties.putBundle(objectBundle.first, getBundle(objectBundle.second))
            }
            if (countChild>0)
                event.setObjectProperties(extendedProperties)
        }
        //all track
        Log.i("Fenvalor","Fenvalor send:" +
                "\nEventName: $eventName" +
                "\nCustomers: ${customers?.keySet()}" +
                "\nItems: $listItems" +
                "\nEvent Properties: ${getBundle(eventProperties)}" +
                "\nObject Properties: $extendedProperties")
        // With a null SDK instance nothing is sent, although the log above has already run.
        fenvalorSdk?.track(event)
    }

    /**
     * trim runs before the replacement, so outer spaces are dropped, and each inner space becomes
     * its own underscore, e.g. "Khac  Ho" gives "Khac__Ho".
     */
    fun ScreenTracking(screenType: String? = null,screenName: String?=null) {
        var scrnType=screenType.unAccent().trim().toString().replace(" ", "_")
        var scrnName=screenName.unAccent().trim().toString().replace(" ", "_")
        // getInstance is called on every screen event rather than going through the lazy
        // fenvalorSdk, so a null result here is not kept.
        val fenvalorSdk=FenvalorSdk.getInstance()
        Log.i("Fenvalor", "screenType: $scrnType" +
                "\nscreenName: $scrnName")
        // The SDK takes the name first and the type last, with an empty string between them; the
        // call is skipped when the instance is null.
        fenvalorSdk?.trackingScreen("$scrnName","", "$scrnType")
    }
}
