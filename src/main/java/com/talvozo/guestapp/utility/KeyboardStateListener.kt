package com.talvozo.guestapp.utility

/**
 * Listener to notify key board state
 */
interface KeyboardStateListener {

    /**
     * Key board shown
     */
    fun onShowKeyboard(height: Int)

    /**
     * Key board hidden
     */
    fun onHideKeyboard()
}
