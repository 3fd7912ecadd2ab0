/*
 * States in the order a NetworkBoundResource emits them: LOADING first, then SUCCESS or ERROR.
 */
package com.talvozo.guestapp.repositories

/**
 * State of a Resource.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
