/*
 * Plays a looping video as a live wallpaper on each engine's surface, reading the video from the
 * path stored in SpUser. Every engine writes the service's single player field. Creating a surface
 * replaces the current player, and visibility changes start or pause whichever player is current.
 * Only service destruction releases it for good.
 */
package com.selmetra.mod_main.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import com.norsanor.commonmodule.sp.user.SpUser
import java.io.IOException

class VideoWallpaperServiceKT : WallpaperService() {
    /**
     * Null before any surface exists and after a failed load. Calls elsewhere use safe calls, or
     * run right after assignment.
     */
    private var mMediaPlayer: MediaPlayer? = null

    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    inner class VideoEngine : Engine() {
        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                mMediaPlayer?.start()
            } else {
                mMediaPlayer?.pause()
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            Log.e("VideoWallpaperService", "onSurfaceCreated")
            Log.e("VideoWallpaperService", "null")
            // A new surface (or the preview's and the real engine's) gets its own player; the last one is released.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer()
            Log.e("VideoWallpaperService", "notnull")
            try {
                mMediaPlayer!!.setSurface(holder.surface)
                mMediaPlayer!!.reset()
                mMediaPlayer!!.setDataSource(SpUser.getVideoPath())
                mMediaPlayer!!.isLooping = true
                // Sound type 1 plays the video muted
                if (SpUser.getSoundType() == 1) {
                    mMediaPlayer!!.setVolume(0f, 0f)
                }

                // prepare is synchronous, so the video is ready before start on the next line. A
                // missing or unreadable path lands in the catch.
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            } catch (e: IOException) {
                e.printStackTrace()
                // Without a video the player is dropped, so later visibility changes don't reach it.
                mMediaPlayer?.release()
                mMediaPlayer = null
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            Log.e("VideoWallpaperService", "onSurfaceChanged")
        }

        /**
         * The player is not released here; it stays alive until the next onSurfaceCreated or
         * onDestroy releases it.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            Log.e("VideoWallpaperService", "onSurfaceDestroyed")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }
}
