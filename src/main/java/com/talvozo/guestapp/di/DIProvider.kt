package com.talvozo.guestapp.di

/**
 * Hands out a dependency: readers call provider.invoke() to get one.
 */
open class DIProvider<T>(val provider: () -> T)

/**
 * Provider that always hands out the same instance.
 */
class SingletonDIProvider<T>(val instance: T) : DIProvider<T>({ instance })
