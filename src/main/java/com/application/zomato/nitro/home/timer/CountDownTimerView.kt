/*
 * Shows the time left until an end time as mm:ss and updates it every second. setData cancels any
 * running countdown before it starts a new one from the current clock. Detaching cancels the
 * countdown, and reattaching starts a new one from the kept data, working out what remains again.
 */
package com.application.zomato.nitro.home.timer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/** Counts down to the end time of its [TimerData], as mm:ss, and tells its callback when done. */
class CountDownTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    data class TimerData(val endTimeMillis: Long)

    interface CountDownCallback {
        fun onCountDownFinished()
    }

    private var timer: CountDownTimer? = null
    private var timerData: TimerData? = null
    private var callback: CountDownCallback? = null

    fun setCountDownCallback(callback: CountDownCallback?) {
        this.callback = callback
    }

    fun setData(data: TimerData?) {
        timer?.cancel()
        timer = null
        timerData = data
        if (data == null) {
            text = null
            return
        }
        // If the end time has already passed, the view shows 00:00, starts no timer and never
        // calls the callback.
        val remaining = data.endTimeMillis - System.currentTimeMillis()
        show(remaining)
        if (remaining <= 0) return
        timer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) = show(millisUntilFinished)
            override fun onFinish() {
                show(0)
                callback?.onCountDownFinished()
            }
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = timerData
        if (timer == null && data != null) setData(data)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    private fun show(millis: Long) {
        // Rounds up to whole seconds. For example, 125000 ms shows 02:05, 1 ms shows 00:01 and a
        // negative value shows 00:00.
        val seconds = (millis.coerceAtLeast(0) + 999) / 1000
        text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
