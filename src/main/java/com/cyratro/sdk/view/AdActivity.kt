/*
 * Hosts an ad view built by an ActivityPresenter carried inside the launching intent's bundle, and
 * forwards each lifecycle event to that presenter. The presenter must be unwrapped and its view
 * built before start runs; any failure during setup simply finishes the activity. Outgoing
 * startActivity calls are filtered, so some intents are silently dropped.
 */
package com.cyratro.sdk.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.cyratro.sdk.core.data.ObjectParcelable
import com.cyratro.sdk.core.presenters.ActivityPresenter

class AdActivity : Activity() {

    private var presenter: ActivityPresenter? = null

    // Only forwards intents that are not shares and carry no data, or data without a path and without a market scheme
    override fun startActivity(intent: Intent?) {
        if (intent != null) {
            val data = intent.data
            val action = intent.action
            // For example, an https URI with path /page is dropped, while an opaque tel: URI has
            // no path and a non-market scheme, so it is forwarded.
            if (action != Intent.ACTION_SEND && (data == null
                        || TextUtils.isEmpty(data.path)
                        && (TextUtils.isEmpty(data.scheme) || !data.scheme!!.contains("market")))) {
                Log.e("WWW", "intent:" + intent)
                super.startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        // The presenter sees the back press, but the activity finishes regardless.
        presenter?.handleBackPress()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: ViewGroup?
        try {
            val intentData = intent.getBundleExtra("bundle_object")
            val parcelable = intentData?.getParcelable<ObjectParcelable>("binder_object")
            // A missing bundle or parcelable makes this cast of null throw, which lands in the
            // catch and finishes.
            presenter = parcelable?.value as ActivityPresenter
            view = presenter?.createView(this)
        } catch (ignore: Exception) {
            finish()
            return
        }

        if (view == null) {
            finish()
            return
        }

        // Detaches the view from any earlier parent, since adding a view that already has a parent
        // throws.
        val currentViewParent = view.parent as ViewGroup?
        currentViewParent?.removeView(view)

        try {
            setContentView(view)
            presenter?.start()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onDestroy() {
        presenter?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter?.pause()
    }

    override fun onRestart() {
        super.onRestart()
        presenter?.restart()
    }

    override fun onResume() {
        super.onResume()
        presenter?.resume()
    }
}
