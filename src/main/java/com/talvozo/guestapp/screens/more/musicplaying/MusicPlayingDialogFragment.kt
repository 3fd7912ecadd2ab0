/*
 * Shows the song playing in the store and the one after it. A single observer on the view model's
 * musicPlaying LiveData handles every answer. Both the first load and each pull-down only call
 * getMusicPlaying and rely on that observer. The loading callbacks do nothing.
 */
package com.talvozo.guestapp.screens.more.musicplaying

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.talvozo.guestapp.R
import com.talvozo.guestapp.databinding.FragmentMusicPlayingBinding
import com.talvozo.guestapp.services.api.model.common.music.MusicResponse
import com.talvozo.guestapp.utility.ObserverBaseResource
import com.talvozo.guestapp.utility.setOnSafeClickListener
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The music-in-store screen as home's music shortcut opens it: the song playing now (cover, name,
 * artist, album) and the next one, from MusicPlayingViewModel; pulling down asks again.
 */
class MusicPlayingDialogFragment : BaseFullScreenDialogFragment(), ObserverBaseResource.OnProcessing {
    override fun layoutResId(): Int = R.layout.fragment_music_playing

    override fun getAnalyticScreenName(): String = "Music_Playing-"

    private val viewModel: MusicPlayingViewModel by lazy {
        ViewModelProvider(this, MusicPlayingViewModelFactory(this, null))[MusicPlayingViewModel::class.java]
    }

    private var binding: FragmentMusicPlayingBinding? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        binding = FragmentMusicPlayingBinding.bind(view)
        binding?.toolbar?.txtTitleSubScreen?.text = getString(R.string.MusicPlayingScreen_Title)
        binding?.toolbar?.imgBack?.setOnSafeClickListener { dismiss() }
        // Every answer, from the first load or from a refresh, arrives through this one observer.
        viewModel.musicPlaying.observe(viewLifecycleOwner, ObserverBaseResource(
            context, onSuccess = { showMusic(it) }, isShowLoading = false, onProcessing = this
        ))
        addSwipeToRefreshLayout { viewModel.getMusicPlaying() }
        viewModel.getMusicPlaying()
    }

    private fun showMusic(music: MusicResponse) {
        val binding = binding ?: return
        val current = music.current
        // With nothing playing, a placeholder title shows and the artist and album are blank.
        binding.txtSongName.text = current?.name ?: getString(R.string.MusicPlayingScreen_Nothing)
        binding.txtArtist.text = current?.artist.orEmpty()
        binding.txtAlbum.text = current?.album.orEmpty()
        // Blank when there is no next song or the next song has no name.
        binding.txtNext.text = music.next?.name?.let { getString(R.string.MusicPlayingScreen_Next, it) }.orEmpty()
        // A null or failing thumbnail shows the store placeholder, cropped to fill the view.
        Glide.with(binding.imgThumbnail)
            .load(current?.thumbnail)
            .error(R.drawable.ic_placeholder_store)
            .centerCrop()
            .into(binding.imgThumbnail)
    }

    /**
     * This screen shows no loading indicator.
     */
    override fun onShowLoading() {}

    override fun onHideLoading() {}
}
