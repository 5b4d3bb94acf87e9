/*
 * Runs AdActivity under Robolectric with a proxy presenter packed into its intent. presenter()
 * builds a dynamic ActivityPresenter proxy that appends each method name to calls. build() wraps
 * that proxy in ObjectParcelable inside a Bundle and round-trips the intent through a Parcel. The
 * tests check where the view lands, which lifecycle calls are forwarded and in what order, when
 * the activity finishes, and which intents startActivity lets through.
 */
package com.cyratro.sdk.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cyratro.sdk.core.data.ObjectParcelable
import com.cyratro.sdk.core.presenters.ActivityPresenter
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {
    private val calls = mutableListOf<String>()
    private var view: ViewGroup? = null

    // Records each call; createView hands out a view that still has a parent, or none
    private fun presenter(hasView: Boolean) = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(ActivityPresenter::class.java)) { _, method, args ->
        calls += method.name
        // Every other method, and createView without a view, returns null, which the proxy accepts
        // for the void methods.
        if (method.name != "createView" || !hasView) null
        else FrameLayout(args[0] as Activity).also { view = it; FrameLayout(it.context).addView(it) }
    }

    // The extras pass through a Parcel, as Android passes them
    private fun build(presenter: Any) = Parcel.obtain().run {
        val bundle = Bundle().apply { putParcelable("binder_object", ObjectParcelable(presenter)) }
        // Writing puts the presenter into a Binder, so reading back yields that same presenter
        // object.
        Intent().putExtra("bundle_object", bundle).writeToParcel(this, 0)
        // Rewinds so createFromParcel reads from the start of what was written.
        setDataPosition(0)
        buildActivity(AdActivity::class.java, Intent.CREATOR.createFromParcel(this))
    }

    @Test
    fun showsPresenterViewAndForwardsLifecycle() {
        val controller = build(presenter(true)).setup().pause().stop().restart().resume()
        val activity = controller.get()
        // A view that still has a parent cannot be added elsewhere, so the presenter's view must
        // have been detached before it became the content's first child.
        assertSame(view, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // Only one start appears: stop forwards nothing, and the restart step records just restart
        // before resume.
        assertEquals("createView start resume pause restart resume handleBackPress pause destroy", calls.joinToString(" "))
    }

    @Test
    fun finishesWithoutBundleOrView() {
        assertTrue(buildActivity(AdActivity::class.java).create().get().isFinishing)
        // Finishing is expected both when the intent has no bundle and when createView returns
        // null.
        assertTrue(build(presenter(false)).create().get().isFinishing)
    }

    @Test
    fun startsOnlyPlainLinks() {
        val activity = buildActivity(AdActivity::class.java).get()
        listOf("https://example.com/page", "market://details?id=app").forEach {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        activity.startActivity(Intent(Intent.ACTION_SEND))
        // Neither VIEW intent with an https or market URI nor the SEND intent was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.startActivity(Intent(Intent.ACTION_VIEW))
        // A VIEW intent with no URI is the only one here that goes through.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }
}
