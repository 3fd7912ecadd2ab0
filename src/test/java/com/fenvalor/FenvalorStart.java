/*
 * Gives each test a fresh stub server and a built SDK. The server's recorded requests are reset
 * before the SDK is built, so requests sent during the build, such as app_install, are the first
 * ones recorded.
 */
package com.fenvalor;

import android.app.Application;

import com.talvozo.guestapp.R;

import org.robolectric.RuntimeEnvironment;

import stubs.fenvalor.FenvalorServer;

/** Starts the server stand-in and the SDK the way the app does, with the app's ids. */
public final class FenvalorStart {
    private FenvalorStart() {
    }

    public static FenvalorServer sdk() throws Exception {
        FenvalorServer server = FenvalorServer.start();
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        new FenvalorSdk.Builder(app, app.getString(R.string.fenvalor_portal_id),
                app.getString(R.string.fenvalor_props_id), app.getString(R.string.fenvalor_app_id)).build();
        return server;
    }
}
