/*
 * Wraps a lambda as a LiveData Observer of Any? that also implements FunctionAdapter. Equality and
 * hash code come from the wrapped function, so two wrappers around the same lambda instance
 * compare equal.
 */
package com.talvozo.guestapp.screens.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
  Observer<Any?>, FunctionAdapter {
  override fun onChanged(o: Any?) {
    function(o)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  // Two observers are equal when they wrap the same function
  override fun equals(other: Any?): Boolean {
    // Any observer that exposes a function delegate can be equal to this one, not only another
    // FunctionObserver.
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
