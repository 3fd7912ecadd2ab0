/*
 * Keeps a secret under a key that only biometrics unlock. To write, get an encryption cipher, let
 * the prompt unlock it through a CryptoObject, then call encryptData and persist the wrapper. To
 * read, load the wrapper, get a decryption cipher with its stored IV, unlock it the same way and
 * call decryptData. Both directions use one AES/GCM key per keyName in the Android key store,
 * created on first request.
 */
package com.talvozo.guestapp.bioModule

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.google.gson.Gson
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts and decrypts with an AES key of the Android key store that only a biometric
 * authentication unlocks (the cipher goes through BiometricPrompt.CryptoObject), and keeps the
 * encrypted values in shared preferences.
 */
class CryptographyManager {

    /**
     * A cipher ready to encrypt with keyName (made on first use), or null when the key was
     * invalidated by a change of the enrolled biometrics.
     */
    fun getInitializedCipherForEncryption(keyName: String): Cipher? {
        // A new Cipher is made on every call, since a cipher carries the state of one operation.
        val cipher = getCipher()
        return try {
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Once the enrolled biometrics change, the existing key stays invalid. Every later
            // call for this keyName therefore returns null, because getOrCreateSecretKey keeps
            // finding that same key.
            null
        }
    }

    /** As getInitializedCipherForEncryption, for decrypting what was encrypted with that vector. */
    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher? {
        val cipher = getCipher()
        return try {
            // 128 is the GCM tag length in bits. The IV must be the one stored with the
            // ciphertext, or doFinal fails.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName), GCMParameterSpec(128, initializationVector))
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            null
        }
    }

    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper {
        // The key requires user authentication, so doFinal succeeds only on a cipher the prompt
        // has unlocked.
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        // In encrypt mode the key store chooses a fresh random IV during init. It is read back
        // here and kept beside the ciphertext.
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String {
        // A changed ciphertext, a wrong IV or another key fails the GCM tag check and throws
        // instead of returning text.
        return String(cipher.doFinal(ciphertext), Charsets.UTF_8)
    }

    fun persistCiphertextWrapperToSharedPrefs(
        ciphertextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        // Both byte arrays are written as JSON number arrays, and apply writes the file in the
        // background.
        context.getSharedPreferences(filename, mode).edit()
            .putString(prefKey, Gson().toJson(ciphertextWrapper)).apply()
    }

    fun getCiphertextWrapperFromSharedPrefs(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper? {
        val json = context.getSharedPreferences(filename, mode).getString(prefKey, null) ?: return null
        return Gson().fromJson(json, CiphertextWrapper::class.java)
    }

    /** Forgets every encrypted value kept in the preferences file filename. */
    fun clearBioEncrypt(context: Context, filename: String, mode: Int) {
        context.getSharedPreferences(filename, mode).edit().clear().apply()
    }

    /**
     * Must match the key's spec: GCM with no padding.
     */
    private fun getCipher(): Cipher =
        Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}")

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)
        (keyStore.getKey(keyName, null) as? SecretKey)?.let { return it }

        // 256-bit AES for encrypting and decrypting, GCM only, and usable only after user
        // authentication. Since no validity duration is set, each use has to go through a
        // biometric CryptoObject.
        val spec = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
