package com.talvozo.guestapp.screens.more.musicplaying

import com.talvozo.guestapp.R
import com.talvozo.guestapp.views.BaseFullScreenDialogFragment

/**
 * The music-in-store screen as home's music shortcut opens it. What it shows (the song playing,
 * MusicPlayingViewModel) is the music job's (JOBS.md 34) and joins this class when that job lands.
 */
class MusicPlayingDialogFragment : BaseFullScreenDialogFragment() {
    override fun layoutResId(): Int = R.layout.fragment_music_playing
}
