package com.cyratro.sdk.core.presenters

import android.app.Activity
import android.view.ViewGroup

/**
 * What AdActivity shows and tells of its life; the caller hands it in through the intent.
 */
interface ActivityPresenter {
    fun createView(activity: Activity): ViewGroup?
    fun start()
    fun pause()
    fun resume()
    fun restart()
    fun destroy()
    fun handleBackPress()
}
