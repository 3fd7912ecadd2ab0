/*
 * Publishes card lists to the host app. sService exposes the running instance between onCreate and
 * onDestroy, so callers can reach request, getCardList and getCardDefaultId without binding;
 * onBind returns null. Each server call uses a new MocaManager built from the configuration stored
 * in preferences. Every path ends in getCardList, so a receiver always gets a broadcast: an empty
 * list after logout succeeds or fails, and on a card fetch either the server's cards or the stored
 * ones.
 */
package vn.alratia.android.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

/**
 * Card list service of the SDK. request("CARDS") fetches the cards the merchant can charge (or
 * gives the stored ones when no user is linked) and getCardList publishes a list to the app as the
 * local broadcast ACTION_CARDS with the cards in the extra "moca_card_list_for_merchant".
 * Started with the extra clear_all, it logs the user out and clears the stored cards.
 */
public class MocaService extends Service {
    public static final String ACTION_CARDS = "vn.alratia.android.sdk.CARDS";
    /**
     * Null while no service runs. onDestroy clears it only if it still points to this instance, so
     * a newer instance is not dropped.
     */
    private static MocaService sService;
    private MocaSharedPreferencesHelper preferences;

    public static MocaService getService() {
        return sService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sService = this;
        preferences = new MocaSharedPreferencesHelper(this, "AndroidBasePrefs", new CryptoUtilities());
    }

    @Override
    public void onDestroy() {
        if (sService == this) {
            sService = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored; START_NOT_STICKY means the service is not restarted after
        // being killed.
        if (intent != null && intent.getBooleanExtra("clear_all", false)) {
            newManager().logout(new MocaCallback<MocaLogoutClient, MocaClient>() {
                @Override
                public void onSuccess(MocaLogoutClient success) {
                    getCardList(new ArrayList<MocaCardMerchant>());
                }

                @Override
                public void onFailure(MocaClient failure) {
                    getCardList(new ArrayList<MocaCardMerchant>());
                }
            });
        }
        return START_NOT_STICKY;
    }

    public void request(String what) {
        if (!"CARDS".equalsIgnoreCase(what)) {
            return;
        }
        // Only a user token fetches from the server; any other token type gets the stored list
        // with no network call.
        if (!"USER_TOKEN".equalsIgnoreCase(preferences.getValueOfKey("TOKEN_TYPE"))) {
            getCardList(InternalStorage.getApplicableCardList(preferences));
            return;
        }
        newManager().getUserInformation(preferences.getValueOfKey("CLIENT_ID"), new MocaCallback<MocaGetMeClient, MocaClient>() {
            @Override
            public void onSuccess(MocaGetMeClient result) {
                getCardList(result.cardMerchants);
            }

            @Override
            public void onFailure(MocaClient failure) {
                // On failure the stored cards are sent instead, so the app still receives a
                // broadcast.
                getCardList(InternalStorage.getApplicableCardList(preferences));
            }
        });
    }

    public void getCardList(ArrayList<MocaCardMerchant> cards) {
        Intent intent = new Intent(ACTION_CARDS);
        intent.putParcelableArrayListExtra("moca_card_list_for_merchant", cards);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * @return the card id of the stored default card, or null when there is none
     */
    public String getCardDefaultId() {
        // Joins the stored cards with the stored id pairs on mocaID equals hashCardId. The first
        // default card that has a pair wins: a default card whose mocaID "h1" pairs with cardID
        // "c1" gives "c1".
        ArrayList<MocaCardIds> cardIds = InternalStorage.getApplicableCardIdsList(preferences);
        for (MocaCardMerchant card : InternalStorage.getApplicableCardList(preferences)) {
            for (MocaCardIds ids : cardIds) {
                if (card.isDefault && card.mocaID.equals(ids.hashCardId)) {
                    return ids.cardID;
                }
            }
        }
        return null;
    }

    /**
     * A manager for the configuration the SDK screens stored last.
     */
    private MocaManager newManager() {
        // The stored values are read on every call, so configuration saved after the service
        // started is used.
        ServerCommunicator communicator = new ServerCommunicator(this, preferences.getValueOfKey("CLIENT_ID"),
                preferences.getValueOfKey("TOKEN"), preferences.getValueOfKey("ENVIRONMENT"),
                RiskDataCollector.getInstance(this).androidId, preferences.getValueOfKey("LANGUAGE"), preferences.getInstallationId());
        return new MocaManager(this, communicator, preferences, MocaRepository.getInstance(this));
    }
}
