/*
 * Wraps each lifecycle observer so it forwards a value only while a set is pending, then clears
 * the flag.
 */
package com.talvozo.guestapp.utility

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose value reaches a lifecycle observer once: a value set before is not delivered
 * again when the observer comes back.
 */
class SingleLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                // With several observers, only the first to run receives each value, because the
                // rest find the flag already cleared.
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
