package com.talvozo.guestapp.bioModule

/**
 * A value encrypted by CryptographyManager, with the initialization vector its decryption needs.
 */
data class CiphertextWrapper(val ciphertext: ByteArray, val initializationVector: ByteArray)
