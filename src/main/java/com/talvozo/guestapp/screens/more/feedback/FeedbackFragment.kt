package com.talvozo.guestapp.screens.more.feedback

import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The feedback screen as home's feedback shortcut opens it (newInstance, show). Its form (photos,
 * note, send) is the feedback job's (JOBS.md 33) and joins this class when that job lands.
 */
class FeedbackFragment : BaseFullScreenDialogFragment() {
    override fun layoutResId(): Int = R.layout.fragment_rating_and_feedback

    companion object {
        fun newInstance(): FeedbackFragment = FeedbackFragment()
    }
}
