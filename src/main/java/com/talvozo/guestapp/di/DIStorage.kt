/*
 * Synchronized map of scope, then name, to provider. Putting again under the same pair replaces
 * the provider, and get returns null for an unknown scope or name.
 */
package com.talvozo.guestapp.di

/**
 * Providers kept by scope and by the class name of what they provide.
 */
object DIStorage {
    private val scopes = HashMap<String, HashMap<String, DIProvider<*>>>()

    @Synchronized
    fun put(scope: String, name: String, provider: DIProvider<*>) {
        scopes.getOrPut(scope) { HashMap() }[name] = provider
    }

    @Synchronized
    fun get(scope: String, name: String): DIProvider<*>? = scopes[scope]?.get(name)
}
