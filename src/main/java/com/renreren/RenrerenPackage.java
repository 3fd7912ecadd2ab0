package com.renreren;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers the "RenreRen" module with the React Native bridge, and the module's activity results.
 */
public class RenrerenPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        RenrerenModule module = new RenrerenModule(reactContext);
        reactContext.addActivityEventListener(module);
        return Collections.singletonList(module);
    }
}
