/*
 * Holds no state: its one hook calls AndroidKeyStoreProvider.install once per test, before the
 * Application exists, so whatever the app creates at start-up already finds the provider.
 */
package testsupport;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stubs.keystore.AndroidKeyStoreProvider;

/**
 * A device installs its Android key store in each app process before the app runs; the host has
 * none. Robolectric calls this before it makes each test's Application (registered in
 * META-INF/services), so every test and the Launcher find the in-memory stand-in, empty at start.
 */
public class DeviceKeyStorePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
    }
}
