package com.lanrotro.basicmodule.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts 60 seconds down on a "get code" button: while it runs the button shows the seconds left
 * and is disabled; then it shows its own text again.
 */
class CountDownTimerHelper(private val textView: TextView) {

    private val text = textView.text

    private val timer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            textView.text = "${(millisUntilFinished + 999) / 1000}s"
        }

        override fun onFinish() {
            textView.text = text
            textView.isEnabled = true
        }
    }

    fun start() {
        textView.isEnabled = false
        timer.start()
    }

    fun release() {
        timer.cancel()
    }
}
