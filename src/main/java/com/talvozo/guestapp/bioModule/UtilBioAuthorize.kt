/*
 * Lets a prepaid PIN and a login passkey be encrypted and stored per user, and decrypted later
 * only after a strong-biometric prompt succeeds. Each show…Prompt method checks the cached
 * canAuthenticate status and builds a cipher from the keystore key named by
 * AppManager.encryptBioKey. It passes that cipher to BiometricPrompt as a CryptoObject, and the
 * success callback uses the authenticated cipher to encrypt or decrypt a CiphertextWrapper kept in
 * shared preferences. Prepaid data is filed under a barcode, while passkey data is filed under
 * AppManager.currentUserIdBiometric, which passkey encryption sets and clearBiometricPermission
 * empties. When no cipher can be initialised, every path reports 169, deletes the keystore entry
 * and clears the stored permission.
 */
package com.talvozo.guestapp.bioModule

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.utility.getPrepaidPinFromSharedPrefs
import com.talvozo.guestapp.utility.savePrepaidPinToSharedPrefs
import java.security.KeyStore
import javax.crypto.Cipher

/**
 * mActivity hosts every prompt and supplies the application context used for all
 * shared-preferences access.
 */
class UtilBioAuthorize(var mActivity: AppCompatActivity) {

	/**
	 * Receives either 169 or a raw canAuthenticate status code.
	 */
	interface OnLogicListener {
		fun onAuthorizeError(errorCode: Int? = null)
	}

	/**
	 * Replaced by a new instance at the start of each encryption prompt; later callbacks use
	 * whichever instance is current when they run.
	 */
	private var cryptographyManager = CryptographyManager()

	var biometricPromptForEncryption: BiometricPrompt? = null

	var onLogicListener: OnLogicListener? = null

	// Setup api biometric
	private val bioHardwareAvailable: Int by lazy {
		// Being lazy, this is queried once per instance, so enrolment changes made while the
		// instance lives are not seen.
		BiometricManager.from(mActivity.applicationContext)
			.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
	}

	/**
	 * The preferences file is SHARED_PREFS_FILENAME plus "_" plus a barcode, the same name that
	 * clearBiometricPermission and encryptAndStoreInputPrepaidPin build.
	 */
	private fun getCiphertextWrapperPrepaid(): CiphertextWrapper? {
		val cardId = AppManager.tchApplication?.requireClientManager()?.userProfile?.barcode ?: ""

		// The profile barcode wins; the membership card barcode is only used when the profile
		// gives none. For example, an empty profile barcode and a card barcode of "A1" give a file
		// name ending in "_A1".
		val mBarcodeLogin = if (cardId.isEmpty()) {
			AppManager.membershipCardData?.barcode ?: ""
		} else {
			cardId
		}

		return cryptographyManager.getCiphertextWrapperFromSharedPrefs(
			mActivity.applicationContext,
			onAuthenticationActivityHandle.SHARED_PREFS_FILENAME + "_" + mBarcodeLogin,
			Context.MODE_PRIVATE,
			"ciphertext_wrapper_biometric"
		)
	}

	private fun getCiphertextWrapperPasskey(): CiphertextWrapper? {
		// Without a recorded user id there is no file to read, so the login prompt is never shown.
		if (AppManager.currentUserIdBiometric.isNullOrEmpty())
			return null

		return cryptographyManager.getCiphertextWrapperFromSharedPrefs(
			mActivity.applicationContext,
			onAuthenticationActivityHandle.LOGIN_PREFS_FILENAME + "***" + AppManager.currentUserIdBiometric,
			Context.MODE_PRIVATE,
			"ciphertext_wrapper_biometric"
		)
	}

	fun isBioHardwareAvailable(): Int {
		return bioHardwareAvailable
	}

	/**
	 * Removes the barcode-keyed prepaid wrapper, empties the user id so
	 * getCiphertextWrapperPasskey returns null, and saves a null PIN so isBiometricGrant turns
	 * false.
	 */
	fun clearBiometricPermission() {
		val cardId = AppManager.tchApplication?.requireClientManager()?.userProfile?.barcode
			?: ""

		val mBarcodeLogin = if (cardId.isEmpty()) {
			AppManager.membershipCardData?.barcode ?: ""
		} else {
			cardId
		}

		cryptographyManager.clearBioEncrypt(
			mActivity.applicationContext,
			onAuthenticationActivityHandle.SHARED_PREFS_FILENAME + "_" + mBarcodeLogin,
			Context.MODE_PRIVATE
		)
		AppManager.currentUserIdBiometric = ""
		savePrepaidPinToSharedPrefs(null, mActivity)
	}

	fun isBiometricGrant(): Boolean {
		// Depends on the saved prepaid PIN, not on whether a ciphertext wrapper exists.
		return getPrepaidPinFromSharedPrefs(mActivity) != null
	}

	fun showBiometricPromptForLoginDecryption(
		mOnAuthenticationActivityHandle: onAuthenticationActivityHandle? = null,
		onSuccessDecryptPasskey: ((passKey: String) -> Unit)? = null
	) {
		var cipher: Cipher


		// Missing hardware or a missing passkey wrapper ends the call silently, with no listener
		// callback.
		if (isBioHardwareAvailable() == BiometricManager.BIOMETRIC_SUCCESS) {
			getCiphertextWrapperPasskey()?.let { textEncrypt ->
				cipher =
					cryptographyManager.getInitializedCipherForDecryption(
						AppManager.encryptBioKey,
						textEncrypt.initializationVector
					)
						?: run {
							// 169: the stored key is no longer usable (device biometrics changed)
							onLogicListener?.onAuthorizeError(169)

							// The key entry is removed so that the next encryption prompt does not
							// reuse the unusable key.
							val keyStore = KeyStore.getInstance("AndroidKeyStore")
							keyStore.load(null)
							keyStore.deleteEntry(AppManager.encryptBioKey)

							clearBiometricPermission()
							return
						}

				val bioPrompt =
					BiometricPromptUtils.createBiometricPrompt(mActivity, { authResult ->
						decryptPasskeyFromStorage(authResult, onSuccessDecryptPasskey)
					}, mOnAuthenticationActivityHandle)

				val promptInfo = BiometricPromptUtils.createPromptInfo(mActivity)
				// A null prompt from createBiometricPrompt means nothing is shown.
				bioPrompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
			}
		}
	}

	private fun decryptPasskeyFromStorage(
		authResult: BiometricPrompt.AuthenticationResult,
		onSuccessDecryptPasskey: ((passKey: String) -> Unit)? = null
	) {

		// The wrapper is read again when authentication succeeds; if the user id was cleared in
		// the meantime, no passkey is delivered.
		getCiphertextWrapperPasskey()?.let { textEncrypt ->
			authResult.cryptoObject?.cipher?.apply {
				val plainText = cryptographyManager.decryptData(textEncrypt.ciphertext, this)

				onSuccessDecryptPasskey?.invoke(plainText)
			}
		}
	}


	// Prepaid
	fun showBiometricPromptForPrepaidDecryption(mOnAuthenticationActivityHandle: onAuthenticationActivityHandle? = null) {


		// Unlike the login path, this also needs a saved prepaid PIN.
		if (isBioHardwareAvailable() == BiometricManager.BIOMETRIC_SUCCESS && isBiometricGrant()) {
			getCiphertextWrapperPrepaid()?.let {
				val cipher = cryptographyManager.getInitializedCipherForDecryption(AppManager.encryptBioKey, it.initializationVector)
					?: run {
						onLogicListener?.onAuthorizeError(169)

						val keyStore = KeyStore.getInstance("AndroidKeyStore")
						keyStore.load(null)
						keyStore.deleteEntry(AppManager.encryptBioKey)

						clearBiometricPermission()
						return
					}
				val biometricPrompt =
					BiometricPromptUtils.createBiometricPrompt(
						mActivity,
						::decryptPrepaidPinFromStorage,
						mOnAuthenticationActivityHandle
					)
				val promptInfo = BiometricPromptUtils.createPromptInfo(mActivity)
				biometricPrompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
			}
		}
	}

	private fun decryptPrepaidPinFromStorage(authResult: BiometricPrompt.AuthenticationResult) {
		getCiphertextWrapperPrepaid()?.let { textEncrypt ->
			authResult.cryptoObject?.cipher?.apply {
				cryptographyManager.decryptData(textEncrypt.ciphertext, this)
			}
		}
	}

	fun showBiometricPromptForEncryption(
		mOnAuthenticationActivityHandle: onAuthenticationActivityHandle? = null,
		inputPinText: String? = null,
		inputPasskey: String? = null
	) {


		if (isBioHardwareAvailable() == BiometricManager.BIOMETRIC_SUCCESS) {
			cryptographyManager = CryptographyManager()
			// The same key name serves both prepaid and passkey data, so a failure here clears the
			// grants for both.
			val cipher = cryptographyManager.getInitializedCipherForEncryption(AppManager.encryptBioKey)
				?: run {
					onLogicListener?.onAuthorizeError(169)

					val keyStore = KeyStore.getInstance("AndroidKeyStore")
					keyStore.load(null)
					keyStore.deleteEntry(AppManager.encryptBioKey)

					clearBiometricPermission()
					return
				}
			// One successful authentication can store the PIN, the passkey, or both, depending on
			// which inputs are non-null.
			biometricPromptForEncryption = BiometricPromptUtils.createBiometricPrompt(mActivity,
				{ authResult ->
					if (inputPinText != null)
						encryptAndStoreInputPrepaidPin(authResult, inputPinText)
					if (inputPasskey != null)
						encryptAndStoreInputPasskey(authResult, inputPasskey)
				},
				mOnAuthenticationActivityHandle
			)
			val promptInfo = BiometricPromptUtils.createPromptInfo(mActivity)

			biometricPromptForEncryption?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
		} else {
			// This passes the canAuthenticate status itself, for example the code for no enrolled
			// biometrics, rather than 169.
			onLogicListener?.onAuthorizeError(isBioHardwareAvailable())
		}
	}

	private fun encryptAndStoreInputPrepaidPin(
		authResult: BiometricPrompt.AuthenticationResult,
		inputPinText: String? = null
	) {
		authResult.cryptoObject?.cipher?.apply {
			// A null PIN is encrypted as an empty string instead of being skipped.
			val textToEncrypt = inputPinText ?: ""
			val ciphertextWrapper = cryptographyManager.encryptData(textToEncrypt, this)

			// storing the encrypted text for future decryptions
			val cardId = AppManager.tchApplication?.requireClientManager()?.userProfile?.barcode
				?: ""

			// Uses the same barcode fallback as getCiphertextWrapperPrepaid, so a later decryption
			// reads this file.
			val mBarcodeLogin = if (cardId.isEmpty()) {
				AppManager.membershipCardData?.barcode ?: ""
			} else {
				cardId
			}

			cryptographyManager.persistCiphertextWrapperToSharedPrefs(
				ciphertextWrapper,
				mActivity.applicationContext,
				onAuthenticationActivityHandle.SHARED_PREFS_FILENAME + "_" + mBarcodeLogin,
				Context.MODE_PRIVATE,
				"ciphertext_wrapper_biometric"
			)
		}
	}


	private fun encryptAndStoreInputPasskey(
		authResult: BiometricPrompt.AuthenticationResult,
		inputPasskey: String? = null
	) {
		authResult.cryptoObject?.cipher?.apply {
			val textToEncrypt = inputPasskey ?: ""
			val ciphertextWrapper = cryptographyManager.encryptData(textToEncrypt, this)

			// storing the encrypted text for future decryptions
			val profile = AppManager.tchApplication?.requireClientManager()?.userProfile

			cryptographyManager.persistCiphertextWrapperToSharedPrefs(
				ciphertextWrapper,
				mActivity.applicationContext,
				onAuthenticationActivityHandle.LOGIN_PREFS_FILENAME + "***" + (profile?.id ?: ""),
				Context.MODE_PRIVATE,
				"ciphertext_wrapper_biometric"
			)

			// Records the same id used in the file name, so getCiphertextWrapperPasskey reads back
			// exactly the file just written.
			AppManager.currentUserIdBiometric = (profile?.id ?: "").toString()
		}
	}

	companion object {
		const val MAXIMUM_FAIL_FINGERPRINT = 5
	}
}
