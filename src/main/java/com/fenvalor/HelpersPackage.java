/*
 * Holder for the shared preferences helper and network repository that a use case such as
 * CustomEventUseCase receives in its constructor; both fields stay null until their setters are
 * called.
 */
package com.fenvalor;

public class HelpersPackage {
    private SharedPrefsHelper sharedPrefsHelper;

    SharedPrefsHelper getSharedPrefsHelper() {
        return sharedPrefsHelper;
    }

    void setSharedPrefsHelper(SharedPrefsHelper sharedPrefsHelper) {
        this.sharedPrefsHelper = sharedPrefsHelper;
    }

    void setNetworkRepository(FenvalorNetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    public FenvalorNetworkRepository getNetworkRepository() {
        return networkRepository;
    }

    private FenvalorNetworkRepository networkRepository;
}
