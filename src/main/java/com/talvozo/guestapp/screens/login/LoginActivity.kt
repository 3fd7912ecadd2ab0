/*
 * Runs the log-in screen. Phone, OTP and passkey results reach checkProfileStatus, which routes
 * them by profile status; Facebook and Google sign-in go on in FacebookLoginRequestCallback and
 * loginWithGoogleFlow. mLoginWithPhone is set just before checkProfileStatus runs, because it
 * decides both the biometric prompt flag and whether the sign-up email can be edited. Requests go
 * through LoginViewModel and are observed with ObserverBaseResource, which calls onShowLoading and
 * onHideLoading on this activity. A new user gets the sign-up form in place of the log-in layout,
 * and the form's update loops back into checkProfileStatus.
 */
package com.talvozo.guestapp.screens.login

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.bioModule.UtilBioAuthorize
import com.talvozo.guestapp.configs.AppManager
import com.talvozo.guestapp.configs.KTrackingService
import com.talvozo.guestapp.configs.UtilizeManager
import com.talvozo.guestapp.databinding.ActivityLoginBinding
import com.talvozo.guestapp.databinding.ActivitySignUpBinding
import com.talvozo.guestapp.screens.base.BaseActivity
import com.talvozo.guestapp.services.api.model.PostVerifyPasskeyBioModelRequest
import com.talvozo.guestapp.services.api.model.authen.AuthResponse
import com.talvozo.guestapp.services.api.model.login.BANNED
import com.talvozo.guestapp.services.api.model.login.NEW_USER
import com.talvozo.guestapp.services.api.model.login.Phone
import com.talvozo.guestapp.services.api.model.login.Profile
import com.talvozo.guestapp.services.api.model.login.VERIFIED
import com.talvozo.guestapp.services.api.model.profile.UpdateProfileRequest
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.processLoginBiometric
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showOneButtonAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The screen's view model, for the sign-in callbacks that are not members of the screen. */
internal fun getViewModel(activity: LoginActivity): LoginViewModel = activity.viewModel

/**
 * The log-in screen: phone and OTP, Facebook, Google and the biometric passkey. It finishes with
 * RESULT_OK once a user is signed in (profile and token kept by the ClientManager); a new user first
 * completes the profile.
 */
class LoginActivity : BaseActivity<LoginViewModel>(), ObserverBaseResource.OnProcessing {

    /**
     * Set in onCreate from the log-in layout, and it keeps pointing at that layout after
     * showSignUp replaces the content view.
     */
    lateinit var binding: ActivityLoginBinding

    /** Whether the sign-in being checked is by phone; the social and passkey flows clear it. */
    var mLoginWithPhone = true

    /** Loading shown while a social sign-in call runs. */
    var checkShowLoading: MutableLiveData<Boolean>? = MutableLiveData(false)

    /**
     * One callback manager for the activity: the Facebook login registers on it, and
     * onActivityResult forwards to it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun getLayoutResId(): Int = R.layout.activity_login

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = LoginViewModelFactory(this, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view and binding are set before super.onCreate, so anything the base class
        // runs during onCreate that touches binding finds it assigned.
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // Maps the flag to the loading view, true to show and false to hide, and only while the
        // activity is at least started.
        checkShowLoading?.observe(this) { if (it) onShowLoading() else onHideLoading() }
        binding.imgClose.setOnSafeClickListener { finish() }
        binding.btnLogin.setOnSafeClickListener { requestOTP() }
        binding.btnVerifyOtp.setOnSafeClickListener { verifyOTP() }
        binding.btnLoginFacebook.setOnSafeClickListener { loginWithFacebook() }
        binding.btnLoginGoogle.setOnSafeClickListener {
            // Offers any Google account on the device, not only accounts that have already
            // authorized the app; the server client id is the one the ID token is issued for.
            val request = GetCredentialRequest(listOf(
                GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(getString(R.string.google_server_client_id))
                    .build()
            ))
            // The credential flow runs in a coroutine on the main dispatcher, with a
            // CredentialManager created for this activity.
            CoroutineScope(Dispatchers.Main).launch { loginWithGoogleFlow(CredentialManager.create(this@LoginActivity), request) }
        }
        binding.btnLoginBiometric.setOnSafeClickListener { loginWithBiometric() }
    }

    private fun requestOTP() {
        // Spaces around the number are trimmed, and the other Phone fields keep their defaults.
        val phone = Phone(phoneNumber = binding.edtPhoneNumber.text.toString().trim())
        // The view model keeps this phone, and verifyOTP later sends the code against it.
        viewModel.requestOTP(phone).observe(this, ObserverBaseResource(this, {
            binding.layoutInputPhone.visibility = View.GONE
            binding.layoutInputOtp.visibility = View.VISIBLE
            // One leading zero is dropped before the region code is put in front, so a number
            // typed as 0912345678 is shown as the region code followed by 912345678.
            binding.txtOtpHint.text = getString(R.string.LoginScreen_OtpSent, phone.regionCode + phone.phoneNumber.removePrefix("0"))
        }, onProcessing = this))
    }

    private fun verifyOTP() {
        viewModel.verifyOTP(binding.edtOtp.text.toString().trim()).observe(this, ObserverBaseResource(this, {
            // Marks the phone route before checkProfileStatus, which reads the flag.
            mLoginWithPhone = true
            checkProfileStatus(it)
        }, onProcessing = this))
    }

    @Suppress("DEPRECATION")
    private fun loginWithFacebook() {
        // Initializes the Facebook SDK on first use only.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(applicationContext)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Asks the Graph API for these profile fields of the signed-in account; the answer
                // goes to FacebookLoginRequestCallback together with this activity and the login
                // result.
                val fields = Bundle().apply { putString("fields", "id,name,first_name,last_name,email,birthday") }
                GraphRequest(result.accessToken, "me", fields, HttpMethod.GET,
                    FacebookLoginRequestCallback(this@LoginActivity, result)).executeAsync()
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                // Shows the error title followed by the SDK's message.
                Toast.makeText(this@LoginActivity, "${getString(R.string.AlertErrorTitle)} ${error.message}", Toast.LENGTH_SHORT).show()
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook callback manager first, which acts only on its own
        // login results, and then to the base class.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** The passkey kept behind the biometric prompt signs its user in. */
    private fun loginWithBiometric() {
        // The block's receiver, which processLoginBiometric supplies, is sent as the passkey
        // signature along with the stored biometric user id.
        processLoginBiometric {
            val request = PostVerifyPasskeyBioModelRequest().apply {
                userId = AppManager.currentUserIdBiometric
                signature = this@processLoginBiometric
            }
            // A passkey log-in is not a phone log-in, so no biometric prompt is flagged and a
            // known email stays locked at sign-up.
            UtilizeManager.postVerifyPasskeyBio(request, onSuccess = {
                mLoginWithPhone = false
                checkProfileStatus(it)
            })
        }
    }

    /** The Google account id: the sub claim of the ID token (a JWT), or null. */
    fun decodeSubClaim(idToken: String): String? = try {
        // An ID token has three dot-separated base64url parts; the middle one is the JSON payload,
        // decoded without padding or line wraps.
        val payload = Base64.decode(idToken.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // optString gives an empty string when sub is absent, and that becomes null.
        JSONObject(String(payload, Charsets.UTF_8)).optString("sub").ifEmpty { null }
    } catch (e: Exception) {
        // A token with no second part, bad base64 or a payload that is not JSON all give null.
        null
    }

    /**
     * A verified user is signed in and the screen closes; a new user is signed in and completes the
     * profile first; a banned user is told so.
     */
    fun checkProfileStatus(authResponse: AuthResponse?) {
        // With no response or no profile nothing happens: no message is shown and the screen stays
        // open.
        val profile = authResponse?.profile ?: return
        // The token travels on the profile, so the profile stored below carries it.
        profile.token = authResponse.token
        when (authResponse.profileStatus) {
            VERIFIED -> {
                TCHApplication.instance.requireClientManager().userProfile = profile
                // Home then offers the biometric log in (its settings switch) to a member who logged
                // in by phone on a device that can use it and keeps no passkey yet.
                if (mLoginWithPhone && AppManager.currentUserIdBiometric.isEmpty() &&
                    UtilBioAuthorize(this).isBioHardwareAvailable() == BiometricManager.BIOMETRIC_SUCCESS
                ) AppManager.shouldAskNavigateToBiometricRegisterScreen = true
                KTrackingService.trackLogin(profile.barcode)
                setResult(RESULT_OK)
                finish()
            }
            NEW_USER -> {
                // Stored before the form is shown, so the user is already signed in while
                // completing the profile.
                TCHApplication.instance.requireClientManager().userProfile = profile
                KTrackingService.trackRegister(profile.barcode)
                showSignUp(profile)
            }
            // Any other status shows the server's error message, which may be absent.
            BANNED -> showOneButtonAlertDialog(getString(R.string.AlertErrorTitle), getString(R.string.LoginScreen_Banned))
            else -> showOneButtonAlertDialog(getString(R.string.AlertErrorTitle), authResponse.error?.message)
        }
    }

    /** The new user's names and email; a social account's email is taken as it is. */
    private fun showSignUp(profile: Profile) {
        // A fresh form is inflated on every call without a parent, and at the end it replaces the
        // log-in layout.
        val signUp = ActivitySignUpBinding.inflate(layoutInflater)
        signUp.edtFirstName.setText(profile.firstName)
        signUp.edtLastName.setText(profile.lastName)
        signUp.edtEmail.setText(profile.email)
        // Editable for phone log-ins, or when the account gave no email; a Facebook, Google or
        // passkey log-in that brought an email keeps it fixed. For example, a Google account with
        // an email leaves the field disabled.
        signUp.edtEmail.isEnabled = mLoginWithPhone || profile.email.isNullOrEmpty()
        signUp.btnSignUp.setOnSafeClickListener {
            // The fields are sent exactly as typed, without trimming.
            val request = UpdateProfileRequest(
                signUp.edtFirstName.text.toString(),
                signUp.edtLastName.text.toString(),
                signUp.edtEmail.text.toString()
            )
            // The answer goes back through checkProfileStatus: VERIFIED closes the screen, and
            // NEW_USER builds a new form again.
            viewModel.updateProfile(request).observe(this, ObserverBaseResource(this, {
                checkProfileStatus(it)
            }, onProcessing = this))
        }
        setContentView(signUp.root)
    }

    /**
     * Called by ObserverBaseResource around each request; this view belongs to the log-in layout.
     */
    override fun onShowLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun onHideLoading() {
        binding.loadingView.visibility = View.GONE
    }
}
