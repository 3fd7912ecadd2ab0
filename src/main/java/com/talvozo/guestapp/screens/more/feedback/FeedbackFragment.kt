/*
 * Collects a note and photos and sends them as feedback. The photo list lives in MoreViewModel's
 * imageDataList, so it outlives a view recreation, and it ends in an add tile until it holds
 * MAX_IMAGES photos; addImage and removeImage keep that shape and refresh the adapter. Send starts
 * the upload, and the uploadImageResult observer carries on into sendFeedback.
 */
package com.talvozo.guestapp.screens.more.feedback

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.LayoutSubHeaderBinding
import com.talvozo.guestapp.screens.more.MoreViewModel
import com.talvozo.guestapp.screens.more.MoreViewModelFactory
import com.talvozo.guestapp.services.api.model.common.UploadFileResponse
import com.talvozo.guestapp.services.api.model.feedbackandrating.FeedbackRequest
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.utility.showCustomizeToast
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The feedback screen as home's feedback shortcut opens it (newInstance, show): a note and up to
 * MAX_IMAGES photos. Send uploads the photos (MoreViewModel.uploadImage), then sends the note with
 * their addresses and the member's email (sendFeedback); the server's answer (thanks, or its
 * error) is shown.
 */
class FeedbackFragment : BaseFullScreenDialogFragment(), ObserverBaseResource.OnProcessing {
    override fun layoutResId(): Int = R.layout.fragment_feedback

    override fun getAnalyticScreenName(): String = "Feedback-"

    private val viewModel: MoreViewModel by lazy {
        ViewModelProvider(this, MoreViewModelFactory(this, null))[MoreViewModel::class.java]
    }

    /**
     * Shows imageDataList; its add and delete taps come back to the handlers set in initViews.
     */
    private val imageAdapter = ImageUploadAdapter()
    private var edtFeedback: EditText? = null

    /**
     * Registered as a field because activity-result launchers must exist before the fragment
     * starts; a cancelled pick gives a null uri and adds nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { addImage(it) }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        LayoutSubHeaderBinding.bind(view.findViewById(R.id.toolbar)).apply {
            txtTitleSubScreen.text = getString(R.string.FeedbackScreen_Title)
            imgBack.setOnSafeClickListener { dismiss() }
        }
        edtFeedback = view.findViewById(R.id.edt_feedback)
        // The list holds the photos and, while there is room for more, the add tile at its end.
        if (viewModel.imageDataList.isEmpty()) viewModel.imageDataList.add(UploadImageViewData())
        imageAdapter.onAddButtonClickListener = { pickImage.launch("image/*") }
        imageAdapter.onDeleteButtonClickListener = { position -> removeImage(position) }
        view.findViewById<RecyclerView>(R.id.rcv_images).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
        }
        imageAdapter.refreshData(viewModel.imageDataList)
        viewModel.uploadImageResult.observe(viewLifecycleOwner) { uploaded -> sendFeedback(uploaded) }
        // Send only starts the upload; the feedback itself goes out when the upload result reaches
        // the observer above.
        view.findViewById<View>(R.id.btn_send).setOnSafeClickListener { viewModel.uploadImage(null) }
    }

    private fun addImage(uri: Uri) {
        val list = viewModel.imageDataList
        // Each photo goes just before the last item, which is the add tile: [add] becomes [p1,
        // add], then [p1, p2, add].
        list.add(list.size - 1, UploadImageViewData().apply {
            fileUri = uri
            isShowAddBtn = false
        })
        // The fourth item fills the list, so [p1, p2, p3, add] drops the tile and becomes [p1, p2,
        // p3], and no further pick can be started.
        if (list.size > MAX_IMAGES) list.removeAll { it.isShowAddBtn }
        imageAdapter.refreshData(list)
    }

    private fun removeImage(position: Int) {
        val list = viewModel.imageDataList
        // Positions out of range and the add tile itself are ignored.
        if (position !in list.indices || list[position].isShowAddBtn) return
        list.removeAt(position)
        // Deleting from a full list brings the tile back: [p1, p2, p3] without p2 becomes [p1, p3,
        // add].
        if (list.none { it.isShowAddBtn }) list.add(UploadImageViewData())
        imageAdapter.refreshData(list)
    }

    /** After the upload: null means it failed (the network layer has told the user). */
    private fun sendFeedback(uploaded: ArrayList<UploadFileResponse>?) {
        uploaded ?: return
        val request = FeedbackRequest(
            email = viewModel.userProfile().email,
            feedback = edtFeedback?.text?.toString(),
            images = ArrayList(uploaded.mapNotNull { it.url })
        )
        viewModel.sendFeedback(request).observe(viewLifecycleOwner, ObserverBaseResource(
            context,
            onSuccess = {
                activity?.let { getString(R.string.FeedbackScreen_Thanks).showCustomizeToast(it) }
                dismissAllowingStateLoss()
            },
            onProcessing = this
        ))
    }

    /**
     * The loading view belongs to the host MainActivity, if there is one.
     */
    override fun onShowLoading() {
        mainActivity?.showLoadingView()
    }

    override fun onHideLoading() {
        mainActivity?.hideLoadingView()
    }

    companion object {
        /**
         * Counts photos only, not the add tile.
         */
        private const val MAX_IMAGES = 3

        fun newInstance(): FeedbackFragment = FeedbackFragment()
    }
}
