/*
 * Bridges JavaScript in a WebView to the native authentication flow. The page calls finish with a
 * return code, text and data. A "0000" code with non-empty data sends a GET to the address in data
 * through ServerCommunicator and shows loading while it waits. Every path, whether direct, server
 * success or server failure, ends by passing a code, text and data to the
 * MocaAdditionalAuthenticationHelper singleton and then finishing the host Activity.
 */
package vn.alratia.android.sdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.util.UUID;

public class MocaWebAppInterfaceVersion {
    Activity mActivity;
    ServerCommunicator mCommunicator;
    private final WebVewLoadingCallback mCallback;

    public MocaWebAppInterfaceVersion(Activity activity, WebVewLoadingCallback callback, ServerCommunicator communicator) {
        mActivity = activity;
        mCallback = callback;
        mCommunicator = communicator;
    }

    public interface WebVewLoadingCallback {
        void stopWebView();

        void onLoading(boolean onLoading);
    }

    @JavascriptInterface
    public void finish(String returnCode, String returnText, String returnData) {
        mCallback.stopWebView();
        Logger.debug("<< data " + returnData + " code " + returnCode + " text " + returnText);

        // Examples: ("0000", text, an address) leads to a server request; ("0000", text, "")
        // returns at once; any other code returns at once, even if data is present.
        if ("0000".equals(returnCode)) {
            //success: if data holds a url, load it from the server
            if (!"".equalsIgnoreCase(returnData)) {
                //request another call here
                requestDataFromServer(returnData, returnText);
            } else {
                //authen done, return to main app to process
                returnResultThenFinish(returnCode, returnText, returnData);
            }
        } else {
            //authen done, return to main app to process
            returnResultThenFinish(returnCode, returnText, returnData);
        }
    }

    private void requestDataFromServer(String returnData, String returnText) {
        mCallback.onLoading(true);
        // returnData is used as the request target of a raw GET, and each call gets a fresh random
        // UUID as its request id.
        MocaClient mocaRawClient = new MocaRawClient(returnData, "GET");
        mocaRawClient.setRequestId(UUID.randomUUID().toString());
        mCommunicator.sendRequest(mocaRawClient, new MocaCallback<MocaClient, MocaClient>() {
            @Override
            public void onSuccess(MocaClient result) {
                mCallback.onLoading(false);
                // The result is cast to MocaRawClient so its rawData can be read.
                MocaRawClient moca = (MocaRawClient)result;
                // On success the raw response body is returned as data; otherwise the code and
                // text are kept and data is empty.
                if (result.isSuccess())
                    returnResultThenFinish(moca.returnCode, moca.returnText, moca.rawData.toString());
                else
                    returnResultThenFinish(result.returnCode, moca.returnText, "");
            }

            @Override
            public void onFailure(MocaClient error) {
                mCallback.onLoading(false);
                returnResultThenFinish(error.returnCode, error.returnText, "");
            }
        });
    }

    /**
     * Reports first and finishes second, so the helper gets the result before the Activity closes.
     */
    private void returnResultThenFinish(String returnCode, String returnText, String returnData) {
        MocaAdditionalAuthenticationHelper.getInstance().onAuthenticationResult(returnCode, returnText, returnData);
        mActivity.finish();
    }
}
