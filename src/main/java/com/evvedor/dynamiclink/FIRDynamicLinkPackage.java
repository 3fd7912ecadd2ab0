/*
 * Supplies React Native with exactly one native module, a FIRDynamicLinkModule built on the
 * bridge's application context, each time the bridge asks this package for its modules.
 */
package com.evvedor.dynamiclink;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers the "DeeplinkListener" module with the React Native bridge (the module registers its own
 * activity results).
 */
public class FIRDynamicLinkPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new FIRDynamicLinkModule(reactContext));
    }
}
