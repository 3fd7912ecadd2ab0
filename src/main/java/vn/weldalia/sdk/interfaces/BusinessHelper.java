/*
 * ZaloPaySDK calls execute when a flow starts and keeps the helper until a matching redirect
 * arrives, then calls onResult once with that URI.
 */
package vn.weldalia.sdk.interfaces;

import android.app.Activity;
import android.net.Uri;

import vn.weldalia.sdk.models.BaseModel;

/**
 * One business flow of the SDK: started with {@link #execute}, finished by the wallet app's redirect result.
 */
public interface BusinessHelper {

    void execute(Activity activity, BaseModel model);

    void onResult(Uri uri);
}
