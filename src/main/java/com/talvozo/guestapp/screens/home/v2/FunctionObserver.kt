package com.talvozo.guestapp.screens.home.v2

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two wrappers are equal when they wrap the same function
internal class FunctionObserver<T>(private val f: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = f(value)
    override fun getFunctionDelegate(): Function<*> = f

    /**
     * Equality goes by the wrapped function, so removeObserver with a new wrapper around the same
     * function finds the registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
