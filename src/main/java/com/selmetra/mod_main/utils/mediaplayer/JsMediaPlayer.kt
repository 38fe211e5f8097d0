package com.selmetra.mod_main.utils.mediaplayer

import android.media.MediaPlayer
import android.view.SurfaceHolder
import java.io.IOException

/**
 * Plays one video on a SurfaceHolder. Setting [path] opens it and prepares it asynchronously; the
 * listener's onPrepared decides when to [start]. The holder and the path may arrive in either
 * order. [stop] frees the player.
 */
class JsMediaPlayer {
    private var player: MediaPlayer? = null
    private var holder: SurfaceHolder? = null
    private var listener: OnPlayerCallback? = null

    var path: String? = null
        set(value) {
            field = value
            open()
        }

    fun setSurfaceHolder(holder: SurfaceHolder) {
        this.holder = holder
        player?.setDisplay(holder)
    }

    fun setOnPlayerListener(l: OnPlayerCallback) {
        listener = l
    }

    fun start() {
        player?.start()
        listener?.onStateChanged(STATE_PLAYING)
    }

    /** Opens [path] again from the beginning, on the current holder. */
    fun restart() {
        open()
    }

    fun stop() {
        player?.release()
        player = null
        listener?.onStateChanged(STATE_STOPPED)
    }

    private fun open() {
        player?.release()
        player = null
        val source = path ?: return
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            listener?.onLoadingChanged(false)
            listener?.onPrepared(it)
        }
        mp.setOnVideoSizeChangedListener { p, w, h -> listener?.onVideoSizeChanged(p, w, h) }
        mp.setOnCompletionListener { listener?.onCompletion(it) }
        mp.setOnBufferingUpdateListener { p, percent -> listener?.onBufferingUpdate(p, percent) }
        mp.setOnErrorListener { p, what, extra ->
            listener?.onLoadingChanged(false)
            listener?.onError(p, what, extra)
            true
        }
        holder?.let { mp.setDisplay(it) }
        listener?.onLoadingChanged(true)
        listener?.onStateChanged(STATE_PREPARING)
        try {
            mp.setDataSource(source)
            mp.prepareAsync()
        } catch (e: IOException) {
            listener?.onLoadingChanged(false)
            listener?.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        }
    }

    companion object {
        const val STATE_PREPARING = 1
        const val STATE_PLAYING = 2
        const val STATE_STOPPED = 3
    }
}
