package com.talvozo.guestapp.screens.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.R
import com.talvozo.guestapp.screens.base.BaseActivity

/**
 * The log-in screen (phone, social and biometric log in).
 */
class LoginActivity : BaseActivity<LoginViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_login

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory = LoginViewModelFactory(this, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(getLayoutResId())
        super.onCreate(savedInstanceState)
    }
}
