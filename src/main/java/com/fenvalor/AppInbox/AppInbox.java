package com.fenvalor.AppInbox;

import com.fenvalor.APICallback;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.HelpersPackage;
import com.fenvalor.Logger;
import com.fenvalor.OperationQueue;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Client for one portal's app inbox: loads message pages and label lists over HTTP, and pushes
 * messages that arrive on a websocket to registered listeners.
 */
public class AppInbox {

    /**
     * Reads the SDK instance's log level once, when this class is first loaded, so later log level
     * changes do not reach this logger.
     */
    private static final Logger logger = Logger.with(FenvalorSdk.getInstance().getLogLevel());

    private final HelpersPackage hp;
    private final String socketDomain = com.fenvalor.RetrofitHelper.getInboxSocketUrl();
    private final String TAG = "AppInbox";

    private final String portalId;
    private String destinationId;
    private String lookupId;
    private String lookupType;
    /**
     * Replaced with a new list on every download, so a reference taken earlier from getMessages()
     * keeps showing the old page.
     */
    private List<MessageInbox> messages = new ArrayList<>();
    /**
     * Stays null until an unread count request succeeds; the no-argument getter reports null as 0.
     */
    private Integer countMessageUnread = null;
    private List<String> labels = new ArrayList<>();
    private final List<AppInboxChangedCallback> changedCallbacks;
    private boolean loadSuccess = false;
    /**
     * Page size sent with every list request, 5 until setPageLimit is called.
     */
    private int limit = 5;
    private final List<OnNewMessageCallback> onNewMessageCallbacks;

    public static String AUDIENCE_TYPE_CUSTOMER = "customer";
    public static String AUDIENCE_TYPE_VISITOR = "visitor";

    public AppInbox(HelpersPackage hp, String portalId) {
        this.hp = hp;
        this.portalId = portalId;
        changedCallbacks = new ArrayList<>();
        onNewMessageCallbacks = new ArrayList<>();
    }

    /**
     * Must run before any request method, because lookupId and destinationId are only set here.
     * Any failure is printed and swallowed, so on a failed init the socket is never opened and the
     * ids may stay null.
     */
    public void init(String destinationId, String lookupType) {
        try {
            this.destinationId = destinationId;
            this.lookupType = lookupType;

            // Throws NullPointerException when lookupType is null; the catch below then swallows
            // it.
            if (lookupType.equals(AUDIENCE_TYPE_CUSTOMER)) {
                String customerId = FenvalorSdk.getInstance().getCustomerId();
                // Falls back to the customer id stored in shared preferences when the SDK has none
                // in memory, and gives up only when both are null.
                if (customerId == null) {
                    customerId = FenvalorSdk.getSharedPrefsHelper(FenvalorSdk.getInstance().getContext()).getString("atCustomerId");
                    if (customerId == null) {
                        throw new Exception("Please set customer to receive notification");
                    }
                }
                this.lookupId = customerId;
            } else {
                // Every lookup type other than customer uses the SDK uid.
                this.lookupId = FenvalorSdk.getInstance().getUid();
            }

            initSocket();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Socket client = null;

    /**
     * The auth map carries the same four ids that the HTTP calls send, so both channels identify
     * the same audience.
     */
    private void initSocket() throws URISyntaxException {
        IO.Options opts = new IO.Options();

        opts.auth = new HashMap<>();
        opts.auth.put("portalId", portalId);
        opts.auth.put("destinationId", destinationId);
        opts.auth.put("lookupId", lookupId);
        opts.auth.put("lookupType", lookupType);
        opts.transports = new String[]{"websocket"};
        // forceNew asks for a new connection instead of reusing a cached one, so each call opens
        // its own socket; the previous client is closed first.
        opts.forceNew = true;

        if (client != null) {
            client.off();
            client.disconnect();
        }
        client = IO.socket(socketDomain, opts);
        // Handlers are attached after connect(); a connect event delivered before on("connect") is
        // registered would not be logged.
        client.connect();
        client.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logger.debug("socket", "Connected");
            }
        }).on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logger.debug("socket", "disconnected");
            }
        }).on("messages", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Each argument is parsed as a JSON object whose "data" array holds the messages.
                // A payload without "data" is skipped; a payload that is not a JSON object throws.
                for (Object arg : args) {
                    JsonObject response = new JsonParser().parse(arg.toString()).getAsJsonObject();
                    JsonArray data = (JsonArray) response.get("data");
                    if (data == null) continue;
                    for (JsonElement item : data) {
                        MessageInbox message = MessageInbox.fromJson(item.getAsJsonObject());
                        // Messages without an item id are dropped and never reach listeners.
                        if (message.getItemId() != null) {
                            // Listeners are called synchronously on the socket thread while
                            // holding the list lock, so a listener that adds another listener can
                            // block other threads until it returns.
                            synchronized (onNewMessageCallbacks) {
                                for (OnNewMessageCallback callback : onNewMessageCallbacks) {
                                    callback.onNewMessage(message);
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Clears the current messages and loadSuccess before the request, so while the request is in
     * flight readers see an empty list and isLoadSuccess() returns false.
     */
    private void downloadMessages(String portalId, List<String> labelIds, int page, APICallback<List<MessageInbox>> callback) {
        this.loadSuccess = false;
        final List<MessageInbox> pageMessages = new ArrayList<>();
        this.messages = pageMessages;
        hp.getNetworkRepository().getListNotification(portalId, labelIds, destinationId, lookupId, lookupType, page, limit).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // A missing body or missing "data" returns early without a callback, so
                // loadSuccess stays false and the caller's callback never fires.
                if (body == null) return;
                JsonObject data = (JsonObject) body.get("data");
                if (data == null) return;
                JsonArray entries = (JsonArray) data.get("entries");
                // The cast above has already required "entries" to be an array, so this check only
                // fails when the field is missing, and then with a NullPointerException.
                if (entries.isJsonArray()) {
                    JsonArray array = entries.getAsJsonArray();
                    for (JsonElement item : array) {
                        MessageInbox object = MessageInbox.fromJson(item.getAsJsonObject());
                        pageMessages.add(object);
                    }
                    loadSuccess = true;
                    if (callback != null) {
                        // The callback receives the live field list, which the next download
                        // replaces rather than clears.
                        callback.onResponse(pageMessages);
                    }
                    triggerChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Collections.emptyList() cannot be changed; it is swapped for a new ArrayList at
                // the start of the next download.
                messages = Collections.emptyList();
                // A network failure also sets loadSuccess to true, so the flag means "finished"
                // rather than "succeeded", and no callback or change event is fired.
                loadSuccess = true;
            }
        });
    }

    public void getListNotification(List<String> labelIds, int page, APICallback<List<MessageInbox>> callback) {
        this.loadSuccess = false;
        downloadMessages(portalId, labelIds, page, callback);
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    /**
     * add Changed Handler
     *
     * @param callback interface call back
     */
    public void addChangedHandler(AppInboxChangedCallback callback) {
        synchronized (changedCallbacks) {
            changedCallbacks.add(callback);
        }
        // A handler added after a completed load is called once right away, on the calling thread,
        // and not through the UI queue that triggerChanged uses.
        if (this.loadSuccess) {
            callback.appInboxChanged();
        }
    }

    /**
     * add OnNewMessage Handler
     *
     * @param callback interface call back
     */
    public void addOnNewMessageCallback(OnNewMessageCallback callback) {
        synchronized (onNewMessageCallbacks) {
            onNewMessageCallbacks.add(callback);
        }
    }

    /**
     * remove Changed Handler
     *
     * @param callback interface call back
     */
    public void removeChangedHandler(AppInboxChangedCallback callback) {
        synchronized (changedCallbacks) {
            changedCallbacks.remove(callback);
        }
    }

    /**
     * getCountNotificationUnread
     *
     * @return the last known unread count, 0 if not loaded yet
     */

    public Integer getCountNotificationUnread() {
        if (countMessageUnread != null) return countMessageUnread;
        return 0;
    }

    /**
     * getCountNotificationUnread
     *
     * @param callback receives the unread count
     */

    public void getCountNotificationUnread(final APICallback<Integer> callback) {
        hp.getNetworkRepository().getCountNotificationUnread(portalId, lookupId, lookupType, destinationId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null) return;
                JsonObject data = (JsonObject) body.get("data");
                if (data == null) return;
                // A missing "total" counts as 0 and still replaces the cached count.
                int total = data.has("total") ? data.get("total").getAsInt() : 0;
                countMessageUnread = total;
                if (callback != null) {
                    callback.onResponse(total);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Sets the list's loadSuccess flag even though this request is about the unread
                // count; the count itself stays unchanged.
                loadSuccess = true;
            }
        });
    }

    /**
     * Trigger that the content has changed.
     */
    void triggerChanged() {
        // Each handler is posted to the UI operation queue, so it runs later on the UI side and
        // not inside this lock.
        synchronized (changedCallbacks) {
            for (AppInboxChangedCallback callback : changedCallbacks) {
                OperationQueue.sharedInstance().addUiOperation(callback);
            }
        }
    }

    public List<MessageInbox> getMessages() {
        return messages;
    }

    public void setPageLimit(int limit) {
        this.limit = limit;
    }

    public void forceRefreshData() {
        List<String> labelIds = new ArrayList<>();
        downloadMessages(portalId, labelIds, 1, null);
    }

    public void updateMessage(List<String> itemIds, MessageInbox.MessageStatus status) {
        hp.getNetworkRepository().updateNotification(portalId, itemIds, status.getValue(), destinationId, lookupId, lookupType).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null) return;
                JsonObject data = (JsonObject) body.get("data");
                // A "data" object without "status" throws here; change handlers are notified only
                // when the server reports status true.
                if (data != null && data.get("status").getAsBoolean()) triggerChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void markAllAsRead(String destination) {
        // The call is built but not enqueued here, so whether it is ever sent depends on the
        // network repository.
        hp.getNetworkRepository().markAllAsRead(portalId, destination, lookupId, lookupType);
    }

    public void getAllLabels(final APICallback<List<Catalog>> callback) {
        hp.getNetworkRepository().getAllLabels(portalId, lookupId, lookupType, destinationId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null) return;
                JsonObject data = (JsonObject) body.get("data");
                if (data == null) return;
                List<Catalog> catalogs =  new ArrayList<>();
                // A missing "entries" leaves the variable null and the next line throws; when the
                // call fails, the callback is never invoked.
                JsonArray entries = data.getAsJsonArray("entries");
                if (entries.isJsonArray()) {
                    JsonArray array = entries.getAsJsonArray();
                    for (JsonElement item : array) {
                        catalogs.add(Catalog.fromJson(item.getAsJsonObject()));
                    }
                }
                if (callback != null) {
                    callback.onResponse(catalogs);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {}
        });
    }

    public void getDetailMessage(String itemId, final APICallback<MessageInbox> callback) {
        hp.getNetworkRepository().getMessageDetail(itemId, portalId, lookupId, lookupType).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null) return;
                JsonObject data = (JsonObject) body.get("data");
                if (data ==  null) return;
                MessageInbox message = MessageInbox.fromJson(data);
                if (callback != null) {
                    callback.onResponse(message);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed detail request also marks the message list loaded.
                loadSuccess = true;
            }
        });
    }

}
