/*
 * Runs the SDK's server calls: each method builds a MocaClient subclass, gives it a request id,
 * sends it through the shared ServerCommunicator and, in the reply callback, updates stored
 * session state before handing the typed client to the caller's callback. The token and its type
 * live both in shared preferences under TOKEN and TOKEN_TYPE and in the communicator, and each
 * path here that changes them changes both places. A 403 return code in getUserInformation,
 * getCurrentUser, payBill and checkDiscount clears them, and logout clears them before sending.
 * Transport failures go straight to the caller's onFailure.
 */
package vn.alratia.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class MocaManager {
    /**
     * Static, so constructing any MocaManager replaces the communicator used by all instances.
     */
    private static ServerCommunicator severCommunicator;
    MocaSharedPreferencesHelper sharedPreferencesHelper;
    MocaRepository repository;
    Context mContext;

    MocaManager(Context context, ServerCommunicator severCommunicator, MocaSharedPreferencesHelper sharedPreferencesHelper, MocaRepository repository) {
        MocaManager.severCommunicator = severCommunicator;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.repository = repository;
        this.mContext = context;
    }

    void preConnect(EntityRisk entityRisk, final MocaCallback<MocaPreConnectClient, MocaClient> callback) {
        final MocaPreConnectClient mocaPreConnectClient = new MocaPreConnectClient(entityRisk);
        // A fresh random UUID per call; only payBill takes its request id from the caller instead.
        mocaPreConnectClient.setRequestId(UUID.randomUUID().toString());

        severCommunicator.sendRequest(mocaPreConnectClient, new MocaCallback<MocaClient, MocaClient>() {
            @Override
            public void onSuccess(MocaClient response) {
                MocaPreConnectClient client = (MocaPreConnectClient)response;
                if(response.isSuccess()) {
                    // Stores the token type the server returned, unlike getCurrentUser, which
                    // stores the fixed type USER_TOKEN; a failed pre-connect reply leaves the
                    // stored token untouched, even on 403.
                    sharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", client.tokenType);
                    sharedPreferencesHelper.putToSharedPreferences("TOKEN", client.token);
                    severCommunicator.setToken(client.token);
                    callback.onSuccess(client);
                } else {
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(MocaClient response) {
                callback.onFailure(response);
            }
        });
    }

    void getUserInformation(String  clientId, final MocaCallback<MocaGetMeClient, MocaClient> callback) {
        MocaClient mocaGetMeClient = new MocaGetMeClient(clientId);
        mocaGetMeClient.setRequestId(UUID.randomUUID().toString());

        severCommunicator.sendRequest(mocaGetMeClient, new MocaCallback<MocaClient, MocaClient>() {
            @Override
            public void onSuccess(MocaClient response) {
                if (response.isSuccess()) {
                    // The card merchants and ids from the reply are persisted before the caller's
                    // onSuccess runs, so the stored list is already the new one when the caller is
                    // told.
                    InternalStorage.saveApplicableCardList(sharedPreferencesHelper, ((MocaGetMeClient) response).cardMerchants, ((MocaGetMeClient) response).cardIds);
                    callback.onSuccess((MocaGetMeClient) response);
                } else {
                    // A 403 writes empty strings over the token and type in preferences and sets
                    // an empty token on the communicator; other error codes keep the current
                    // token.
                    if ("403".equalsIgnoreCase(response.returnCode)) {
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN", "");
                        severCommunicator.setToken("");
                    }
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(MocaClient response) {
                callback.onFailure(response);
            }
        });
    }


    /**
     * On success the token read from users/current replaces the stored token in preferences and in
     * the communicator.
     */
    void getCurrentUser(String  clientId, final MocaCallback<MocaGetCurrentClient, MocaClient> callback) {
        MocaClient mocaGetCurrentClient = new MocaGetCurrentClient(clientId);
        mocaGetCurrentClient.setRequestId(UUID.randomUUID().toString());

        severCommunicator.sendRequest(mocaGetCurrentClient, new MocaCallback<MocaClient, MocaClient>() {
            @Override
            public void onSuccess(MocaClient res) {
                if (res.isSuccess()) {
                    MocaGetCurrentClient client = (MocaGetCurrentClient) res;
                    // The type is fixed to USER_TOKEN rather than taken from the reply's
                    // tokenType.
                    sharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "USER_TOKEN");
                    sharedPreferencesHelper.putToSharedPreferences("TOKEN", client.token);
                    severCommunicator.setToken(client.token);
                    callback.onSuccess(client);
                } else {
                    if ("403".equalsIgnoreCase(res.returnCode)) {
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN", "");
                        severCommunicator.setToken("");
                    }
                    callback.onFailure(res);
                }
            }

            @Override
            public void onFailure(MocaClient response) {
                callback.onFailure(response);
            }
        });
    }

    /**
     * encryptedNumberPin is sent as the body's numberPin, and mocaServiceConfiguration is only
     * used when the reply asks for additional authentication.
     */
    public void payBill(final MocaConfiguration mocaServiceConfiguration, double totalAmount, String currency, String description, String paidCardId, String promotionCode, String encryptedNumberPin, JSONObject billParams, String invoiceNumber, String transactionId, final MocaCallback<MocaPayBillClient, MocaClient> callback) {

        MocaClient mocaPayBillClient = new MocaPayBillClient(totalAmount, currency, description, paidCardId, encryptedNumberPin, promotionCode, billParams, invoiceNumber);
        mocaPayBillClient.isRetry = false;
        // The request id is the caller's transactionId rather than a fresh UUID.
        mocaPayBillClient.setRequestId(transactionId);
        severCommunicator.sendRequest(mocaPayBillClient, new MocaCallback<MocaClient, MocaClient>() {
            @Override
            public void onSuccess(MocaClient response) {
                MocaPayBillClient mocaPayBillClient = (MocaPayBillClient) response;
                // Return code 98 hands the payment to MocaAdditionalAuthenticationHelper with the
                // paUrl parsed from the reply; the caller then hears from the helper's onFinish,
                // routed by that final response's isSuccess, and no 403 clearing happens on this
                // path.
                if (mocaPayBillClient.hasAdditionalAuthentication()) {
                    //show webview
                    MocaAdditionalAuthenticationHelper.getInstance().startPaUrl(mocaServiceConfiguration, mocaPayBillClient, mocaPayBillClient.paUrl, new MocaAdditionalAuthenticationHelper.WebViewAuthenticationCallback() {
                        @Override
                        public void onFinish(MocaClient response) {
                            if (response.isSuccess()) {
                                // The cast expects the helper to finish with a MocaPayBillClient.
                                MocaPayBillClient result = (MocaPayBillClient) response;
                                callback.onSuccess(result);
                            } else {
                                callback.onFailure(response);
                            }
                        }
                    });
                } else {
                    //callback
                    if ("403".equalsIgnoreCase(response.returnCode)) {
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN", "");
                        severCommunicator.setToken("");
                    }
                    // Any other outcome goes to onSuccess only when it succeeded; a server error
                    // or a 403 goes to onFailure.
                    if (mocaPayBillClient.isSuccess()) {
                        callback.onSuccess(mocaPayBillClient);
                    } else {
                        callback.onFailure(mocaPayBillClient);
                    }
                }
            }

            @Override
            public void onFailure(MocaClient response) {
                //callback
                callback.onFailure(response);
            }
        });
    }

    public void checkDiscount(double amount, String cardId, String promoCode, JSONObject billParams, final MocaCallback<MocaCheckDiscountClient, MocaClient> callback) {
        MocaClient checkDiscountClient = new MocaCheckDiscountClient(amount, cardId, promoCode, billParams);
        checkDiscountClient.setRequestId(UUID.randomUUID().toString());

        severCommunicator.sendRequest(checkDiscountClient, new MocaCallback<MocaClient, MocaClient>() {
            @Override
            public void onSuccess(MocaClient res) {
                // A successful reply is passed on as a MocaCheckDiscountClient; nothing from it is
                // stored here.
                if(res.isSuccess()) {
                    MocaCheckDiscountClient checkDiscountClient = (MocaCheckDiscountClient)res;
                    callback.onSuccess(checkDiscountClient);
                } else {
                    if ("403".equalsIgnoreCase(res.returnCode)) {
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
                        sharedPreferencesHelper.putToSharedPreferences("TOKEN", "");
                        severCommunicator.setToken("");
                    }
                    callback.onFailure(res);
                }
            }

            @Override
            public void onFailure(MocaClient response) {
                callback.onFailure(response);
            }
        });
    }

    void logout(final MocaCallback<MocaLogoutClient, MocaClient> callback) {
        // The local session and card list are cleared before the request is sent, so they stay
        // cleared even if the logout call fails or never returns.
        sharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
        sharedPreferencesHelper.putToSharedPreferences("TOKEN", "");
        severCommunicator.setToken("");
        // Empty lists, not null, replace the stored card merchants and ids.
        InternalStorage.saveApplicableCardList(sharedPreferencesHelper, new ArrayList<MocaCardMerchant>(), new ArrayList<MocaCardIds>());
        MocaClient mocaLogoutClient = new MocaLogoutClient();
        mocaLogoutClient.setRequestId(UUID.randomUUID().toString());

        severCommunicator.sendRequest(mocaLogoutClient, new MocaCallback<MocaClient, MocaClient>() {
            @Override
            public void onSuccess(MocaClient response) {
                if (response.isSuccess()) {
                    callback.onSuccess((MocaLogoutClient) response);
                } else {
                    callback.onFailure(response);
                }
            }

            @Override
            public void onFailure(MocaClient response) {
                callback.onFailure(response);
            }
        });
    }
}
