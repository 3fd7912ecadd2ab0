package com.talvozo.guestapp.screens.more.externalaccount

import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The linked-accounts screen, as NotificationCenterManager names it among the screens it refreshes.
 * Linking and unlinking (ExternalAccountViewModel) are the external-account job's (JOBS.md 35) and
 * join this class when that job lands.
 */
class ExternalAccountDialogFragment : BaseFullScreenDialogFragment() {
    override fun layoutResId(): Int = R.layout.fragment_external_account
}
