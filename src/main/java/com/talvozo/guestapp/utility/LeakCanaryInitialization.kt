/*
 * Exposes a single init() entry point whose body performs no work.
 */
package com.talvozo.guestapp.utility

object LeakCanaryInitialization {

    fun init() {
    }
}
