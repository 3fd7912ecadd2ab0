// Stand-in for React Native's com.facebook.react.ReactPackage (host program not available here):
// only createNativeModules, the part the app's packages implement.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * React Native's ReactPackage also declares createViewManagers, which this stub leaves out.
 */
public interface ReactPackage {

    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
