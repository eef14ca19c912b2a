/*
 * Shows a layout for the no-connection state and, once polling is started, checks about every
 * second on a Timer thread whether the device has a network. When the network check passes, a
 * string HTTP request confirms real access. Success cancels the timer and notifies the listener,
 * and any failure schedules the next one-shot check. Detaching from the window stops further
 * scheduling.
 */
package com.garritro.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IContextHolder
import com.garritro.core.R
import com.garritro.core.network.NetworkConnectedStatus
import com.garritro.core.network.StringHttpRequest

import java.util.Timer
import java.util.TimerTask

class NoInternetComponent : BaseRelativeLayoutComponentKotlin {
    private var _listener: NoInternetComponentListener? = null
    /**
     * One Timer thread runs every poll. It starts with the first poll; once cancelled, it can no
     * longer schedule tasks.
     */
    private val _timer by lazy { Timer() }
    /**
     * Set when the view leaves its window: no poll is scheduled after that, so the view can go.
     */
    @Volatile
    private var _isDetached = false

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    fun setListener(listener: NoInternetComponentListener?) {
        _listener = listener
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.component_no_internet, this, true)
    }

    fun startPollingForInternetConnection() {
        // Checked on every reschedule too, so after detach a task or request already under way
        // still finishes, but nothing new is scheduled.
        if (_isDetached) {
            return
        }
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                Log.d(NoInternetComponent::class.simpleName.toString(), "Checking for internet...")

                if (!NetworkConnectedStatus.getInstance().isNetworkConnected(contextHolder)) {
                    // Schedules a new one-shot task instead of looping, so the current run ends
                    // and the stack does not grow.
                    startPollingForInternetConnection()
                } else {
                    val stringHttpRequest = StringHttpRequest()
                    stringHttpRequest.execute({ stringHttpResponse ->
                        if (stringHttpResponse.isSuccess) {
                            // Polling stops before the listener, if one is set, is told.
                            _timer.cancel()
                            _timer.purge()

                            _listener?.onInternetConnected()
                        } else {
                            startPollingForInternetConnection()
                        }
                    }, "https://google.com")
                }
            }
        }

        // One-shot delay of 1000 ms; polling continues only because each failed check calls back
        // into this method.
        _timer.schedule(timerTask, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing sets this back to false, so a component that is reattached later does not poll
        // again.
        _isDetached = true
    }

    interface NoInternetComponentListener {
        fun onInternetConnected()
    }

    companion object {
        /**
         * Only builds the view and sets the listener; the caller still has to call
         * startPollingForInternetConnection.
         */
        fun build(contextHolder: IContextHolder, noInternetComponentListener: NoInternetComponentListener?): NoInternetComponent {
            val component = NoInternetComponent(contextHolder.context)
            component.setListener(noInternetComponentListener)

            return component
        }
    }
}
