/*
 * Generic callback whose single method receives a response of the caller's chosen type T.
 */
package com.fenvalor;

/**
 * Receives the parsed result of an SDK request.
 */
public interface APICallback<T> {
    void onResponse(T response);
}
