// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance
// Monitoring, firebase-perf, which the registry does not serve): runs or enqueues the call without measuring it.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
