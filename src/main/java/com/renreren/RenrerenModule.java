/*
 * Passes an order string from JavaScript to RenreRenSdk.makePaymentInRenreRen on the current
 * activity. On an activity result it shows the request and result codes in a toast, logs them,
 * parses the outcome with RenreRenSdk.parsePaymentResult and prints it to standard output. No
 * result is sent back to JavaScript from this module.
 */
package com.renreren;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.renreren.sdk.v2.RenreRenSdk;
import com.renreren.sdk.v2.common.result.RenreRenPaymentResult;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

/**
 * React Native module exposed to JavaScript as "RenreRen". It starts an RenreRen payment and receives
 * the activity result.
 */
public class RenrerenModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public RenrerenModule(ReactApplicationContext reactContext) {

        super(reactContext); //required by React Native
    }

    /**
     * Only IllegalViewOperationException is caught and printed; any other exception from the SDK
     * call reaches the bridge.
     */
    @ReactMethod
    public void onPaid(String order) {
        try {
            RenreRenSdk.makePaymentInRenreRen(getCurrentActivity(), order);
        }catch (IllegalViewOperationException e){
            System.out.println(e.toString());
        }

    }


    @Override
    public String getName() {
        return "RenreRen";
    }

    //fire this when result for activity payment
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Toast.makeText(activity, requestCode+" "+resultCode ,Toast.LENGTH_LONG).show();
        Log.d("RENREREN", requestCode+" "+data);
        RenreRenPaymentResult result = RenreRenSdk.parsePaymentResult(requestCode, resultCode, data);
        System.out.println(result);
    }


    /**
     * New intents are only logged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Log.d("onNewIntent","NEW INTENT");
    }

}
