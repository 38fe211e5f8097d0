package com.selmetra.mod_main.utils.mediaplayer

import android.media.MediaPlayer

/**
 * What a [JsMediaPlayer] reports: the MediaPlayer's own events, plus whether the video is loading
 * and its state (one of JsMediaPlayer.STATE_*).
 */
interface OnPlayerCallback {
    fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int)

    fun onPrepared(mp: MediaPlayer)

    fun onCompletion(mp: MediaPlayer)

    fun onError(mp: MediaPlayer, what: Int, extra: Int)

    fun onBufferingUpdate(mp: MediaPlayer, percent: Int)

    fun onLoadingChanged(isLoading: Boolean)

    fun onStateChanged(curState: Int)
}
