/*
 * Exposes the currently playing music as LiveData of Resource. Nothing is fetched until
 * getMusicPlaying sets the trigger, and then switchMap swaps in a network-bound load from the
 * common music service. Each converted response is also stored in _musicPlaying, which switchMap
 * returns when the trigger is not true.
 */
package com.talvozo.guestapp.screens.more.musicplaying

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap

import com.talvozo.guestapp.repositories.NetworkBoundResource
import com.talvozo.guestapp.repositories.Resource
import com.talvozo.guestapp.screens.base.BaseViewModel
import com.talvozo.guestapp.services.api.model.ApiResponse
import com.talvozo.guestapp.services.api.model.common.music.MusicResponse

class MusicPlayingViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    private var _fetchMusicPlaying = MutableLiveData<Boolean>()
    private val _musicPlaying = MutableLiveData<Resource<MusicResponse>>()
    /**
     * switchMap runs only after the trigger first gets a value, so observers see nothing before
     * getMusicPlaying. Each trigger change builds a new NetworkBoundResource.
     */
    var musicPlaying: LiveData<Resource<MusicResponse>> = _fetchMusicPlaying.switchMap {
        if (_fetchMusicPlaying.value == true)
            return@switchMap getMusicFromServer()
        else
            return@switchMap _musicPlaying
    }
        private set

    fun getMusicPlaying() {
        // setValue must run on the main thread, and each call starts another request.
        _fetchMusicPlaying.value = true
    }

    private fun getMusicFromServer(): LiveData<Resource<MusicResponse>> {
        return object : NetworkBoundResource<MusicResponse, MusicResponse>(appExecutors) {

            override fun convertRequestToResult(newData: MusicResponse): MusicResponse {
                // Keeps the latest payload in _musicPlaying and returns it to the base class
                // unchanged.
                _musicPlaying.value = Resource.success(newData)
                return super.convertRequestToResult(newData)
            }
            override fun createCall(): LiveData<ApiResponse<MusicResponse>> {
                return application.requireCommonServiceManager().commonApiService.musicService.getMusicPlaying()
            }
        }.asLiveData()
    }
}
