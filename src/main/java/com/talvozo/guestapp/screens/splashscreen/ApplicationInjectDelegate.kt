/*
 * Resolves the application object from DIStorage under a given scope when the property is first
 * read, and caches the result for later reads.
 */
package com.talvozo.guestapp.screens.splashscreen

import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.di.DIStorage
import com.talvozo.guestapp.di.SingletonDIProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ApplicationInjectDelegate(private val scope: String)
    : ReadOnlyProperty<Any?, TCHApplication> {
    /**
     * Holds the cached result. Null means it is not resolved yet, so a provider that returns null
     * is asked again on every read.
     */
    private var value: Any? = null

    public override fun getValue(thisRef: Any?, property: KProperty<*>): TCHApplication {
        if (value != null) {
            return value as TCHApplication
        }

        // Throws an error naming the property when nothing is registered for this scope and the
        // application class name.
        val diProvider = DIStorage.get(scope, TCHApplication::class.java.name)
        ?: error("Dependency for property " +
                "${property.name}: ${TCHApplication::class.java.name} not provided.")

        // A singleton provider returns its stored instance. Any other provider is invoked here,
        // and only once, because the result is cached.
        value = if (diProvider is SingletonDIProvider) {
            diProvider.instance
        } else {
            diProvider.provider.invoke()
        }

        return value as TCHApplication
    }
}
