// Stand-in for React Native's com.facebook.react.bridge.Promise: the answer a @ReactMethod gives JavaScript.
package com.facebook.react.bridge;

/**
 * React Native's Promise also has reject methods; only resolve is here.
 */
public interface Promise {

    void resolve(Object value);
}
