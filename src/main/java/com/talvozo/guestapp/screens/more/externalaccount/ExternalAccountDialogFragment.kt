/*
 * Shows whether the member's external account is linked and offers link or unlink. The status from
 * getHaravanInfo sets the text and decides which single button shows. Link opens a browser; unlink
 * posts through the view model and then broadcasts getHaravanInfo_function. A refresh from outside
 * arrives through triggerDialogRefresh, which reloads the status only when the view exists.
 */
package com.talvozo.guestapp.screens.more.externalaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.talvozo.guestapp.R
import com.talvozo.guestapp.TCHApplication
import com.talvozo.guestapp.databinding.FragmentExternalAccountBinding
import com.talvozo.guestapp.services.api.model.common.extenalaccount.GetHaravanResponse
import com.talvozo.guestapp.utility.NotificationCenterManager
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The linked-accounts screen: whether the member's external account is linked (getHaravanInfo).
 * Link opens the external sign-in page, which comes back to the app as a link with its code
 * (MainActivity.openExternalAccount links it); unlink unlinks. Either way the screens showing the
 * link are told (NotificationCenterManager getHaravanInfo) and this one loads it again.
 */
class ExternalAccountDialogFragment : BaseFullScreenDialogFragment(), ObserverBaseResource.OnProcessing {
    override fun layoutResId(): Int = R.layout.fragment_external_account

    override fun getAnalyticScreenName(): String = "External_Account-"

    /**
     * Created on first use and scoped to this fragment.
     */
    private val viewModel: ExternalAccountViewModel by lazy {
        ViewModelProvider(this, ExternalAccountViewModelFactory(this, null))[ExternalAccountViewModel::class.java]
    }

    private var binding: FragmentExternalAccountBinding? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentExternalAccountBinding.bind(view)
        binding?.toolbar?.txtTitleSubScreen?.text = getString(R.string.ExternalAccountScreen_Title)
        binding?.toolbar?.imgBack?.setOnSafeClickListener { dismiss() }
        binding?.btnLink?.setOnSafeClickListener {
            // The sign-in address is the app's apiUrlV5 with the resource's path appended, opened
            // by whatever app handles ACTION_VIEW.
            val signIn = TCHApplication.instance.apiUrlV5 + getString(R.string.external_account_sign_in_path)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(signIn)))
        }
        binding?.btnUnlink?.setOnSafeClickListener {
            // Observed on the view's lifecycle. On success only the notification is sent; the
            // status shown here is not changed directly.
            viewModel.unlinkHaravanAccount().observe(viewLifecycleOwner, ObserverBaseResource(
                context,
                onSuccess = { activity?.let { NotificationCenterManager.pushCallApiFromLocal(it, NotificationCenterManager.getHaravanInfo_function) } },
                onProcessing = this
            ))
        }
        loadAccount()
    }

    override fun triggerDialogRefresh(data: Any?) {
        // viewLifecycleOwner throws while there is no view, so a refresh that comes before the
        // view is created or after it is destroyed is ignored.
        if (view != null) loadAccount()
    }

    private fun loadAccount() {
        // Loads without showing the loading view.
        viewModel.getHaravanInfo().observe(viewLifecycleOwner, ObserverBaseResource(
            context, onSuccess = { showAccount(it) }, isShowLoading = false, onProcessing = this
        ))
    }

    private fun showAccount(info: GetHaravanResponse) {
        val binding = binding ?: return
        // A null linked counts as not linked, and a linked account with no name shows an empty
        // name.
        val linked = info.linked == true
        binding.txtAccountStatus.text = if (linked) getString(R.string.ExternalAccountScreen_Linked, info.account.orEmpty())
        else getString(R.string.ExternalAccountScreen_NotLinked)
        // Exactly one of the two buttons is visible.
        binding.btnLink.isVisible = !linked
        binding.btnUnlink.isVisible = linked
    }

    override fun onShowLoading() {
        // The loading view belongs to the host MainActivity; without one, nothing is shown.
        mainActivity?.showLoadingView()
    }

    override fun onHideLoading() {
        mainActivity?.hideLoadingView()
    }
}
