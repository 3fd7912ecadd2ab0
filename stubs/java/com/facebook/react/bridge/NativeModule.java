// Stand-in for React Native's com.facebook.react.bridge.NativeModule: a module the bridge exposes to
// JavaScript under its name.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
