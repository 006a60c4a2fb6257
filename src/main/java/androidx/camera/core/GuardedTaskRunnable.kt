/*
 * Runs one of several deferred actions on a target object chosen by kind, like
 * DispatchingRunnable, but with the whole dispatch inside a try block. Kinds 0 to 17 each cast the
 * target to a fixed type, and any other kind treats it as a LinearProgressBar. Every Throwable
 * raised inside is passed to rethrowUndeclared, which throws that same object again, so the caller
 * sees the original exception. Many branches check first for state that may have changed before
 * run was called, such as absent views, detached fragments or a dialog that is no longer showing.
 */
package androidx.camera.core

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.room.d_2
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.google.android.exoplayer2.ui.k_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.utilities.AndroidPreconditions
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.zomato.android.zcommons.legacyViews.IconFontTextViewWithCountBadgeVH
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zmediakit.utils.MediaToastUtils
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.gamification.handcricket.gameplay.HCMultiPlayRepo
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import com.zomato.ui.lib.snippets.LinearProgressBar

class GuardedTaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        try {
            when (kind) {
                0 -> {
                    val imageCapture = target as ImageCapture
                    // z's e() is called only when A is non-null; a null z is skipped without
                    // error.
                    if(imageCapture.A != null) {
                        imageCapture.z?.e()
                    }
                }
                1 -> {
                    val roomAutoCloseCallback = target as d_2
                    // The time check, the reference check and the close all happen under lock d,
                    // so code that also takes d never sees them half done.
                    synchronized(roomAutoCloseCallback.d) {
                        // Close only when idle long enough and no references are held.
                        if (SystemClock.uptimeMillis() - roomAutoCloseCallback.h
                            < roomAutoCloseCallback.e
                        ) {
                            // Example: with e at 10000 and h at 5000, a run at uptime 12000 sees
                            // 7000 elapsed, which is less than e, so it returns without closing.
                            return
                        }

                        if (roomAutoCloseCallback.g != 0) {
                            // Any nonzero g, positive or negative, skips the close.
                            return
                        }

                        if(roomAutoCloseCallback.c != null)
                        // c runs before the database is closed. A missing c throws before anything
                        // is closed, which leaves i untouched.
                        roomAutoCloseCallback.c.run()
                        else{
                            throw IllegalStateException(("onAutoCloseCallback is null but it should have been set before use. " + "Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568").toString())
                        }

                        // isOpen is checked first so that an i that is already closed is not
                        // closed again; i is set to null either way.
                        roomAutoCloseCallback.i?.also { supportDB ->

                            if (supportDB.isOpen()) {
                                supportDB.close()
                            }
                        }
                        roomAutoCloseCallback.i = null
                    }
                }

                2 -> {
                    // A null headerImage skips the image load.
                    val frag = target as MoneyTabsFragmentV2
                    frag.headerImage?.let { headerImage ->
                        AtomicViewUtils.loadImage(headerImage, frag.headerImageData, null)
                    }
                }
                3 -> {
                    val shortObj = target as k_2
                    shortObj.o()
                }
                4 -> {
                    val viewIns = target as ViewRenderable
                    AndroidPreconditions.a()
                    // r is removed from k.a.f and then k is cleared, so a second run finds k null
                    // and does nothing.
                    if (viewIns.k != null) {
                        viewIns.k.a.f.remove(viewIns.r)
                        viewIns.k = null
                    }
                }
                5 -> {
                    val firebaseMessaging = target as FirebaseMessaging
                    val context = firebaseMessaging.d
                    // If the context has no application context, the context itself is used for
                    // the preferences lookup.
                    val applicationContext0: Context = if (context.applicationContext != null) context.applicationContext else context

                    val sharedPreferences = applicationContext0.getSharedPreferences("com.google.firebase.messaging", 0)
                    val proxyNotificationInitialized = sharedPreferences.getBoolean("proxy_notification_initialized", false)

                    // Nothing in this branch sets proxy_notification_initialized, so every run
                    // repeats the work below while the flag stays false.
                    if (!proxyNotificationInitialized) {
                        val isEnabled = try {
                            val applicationContext1 = context.applicationContext
                            val application = applicationContext1.packageManager?.getApplicationInfo(
                                applicationContext1.packageName, PackageManager.GET_META_DATA
                            )
                            // The delegation flag defaults to true when the app info, its metadata
                            // or the key is absent, and also when the package is not found.
                            application?.metaData?.let { metaData ->
                                if (metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else true
                            } ?: true
                        } catch (e: PackageManager.NameNotFoundException) {
                            true
                        }

                        // On API 29 and up, t runs with the resolved flag. Below that, only
                        // Tasks.forResult(null) is called.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val taskCompletionSource = TaskCompletionSource<Void>()
                            // The TaskCompletionSource is created here and not kept, so nothing in
                            // this branch waits on its task.
                            com.google.firebase.messaging.t(context, isEnabled, taskCompletionSource).run()
                        }
                        else {
                            com.google.android.gms.tasks.Tasks.forResult(null)
                        }
                    }
                }
                6 -> {
                        HomeListFragment.runPostedTask(target as HomeListFragment)

                }
                7 -> {
                    val synchronizedObj = target as SmartMenuARViewHelper
                    synchronizedObj.arController.refresh()
                }
                8 -> {
                    val backgroundObj = target as IconFontTextViewWithCountBadgeVH
                    backgroundObj.countBadge.visibility = View.GONE
                }
                // The animation starts only when both translateAnimation and the wrapper view
                // exist; kinds 9 and 10 do the same thing for the two activity types.
                9 -> {
                    val activityObj = target as DetailedScratchCardActivity
                    activityObj.translateAnimation?.let { anim_ ->
                        activityObj.binding.animationTextWrapper?.startAnimation(anim_)
                    }
                }
                10 -> {
                    val activityObj = target as DetailedScratchCardActivityV2
                    activityObj.translateAnimation?.let { anim_ ->
                        activityObj.binding.animationTextWrapper?.startAnimation(anim_)
                    }
                }

                11 -> {
                    val dialog = target as AlertDialog
                    // isShowing is checked first, so a dialog that is not showing is left alone.
                    if (dialog.isShowing) dialog.dismiss()
                }

                12 -> {
                    val view = target as ZomatoVideoPlayerView
                    // The overlay is hidden only when the view model asks for it; otherwise it
                    // keeps its current visibility.
                    if(view.viewModel.shouldHideOverlay()){
                        view.overlayView?.let { MediaToastUtils.setViewVisibility(it, View.GONE) }
                    }
                }

                13 -> {
                    val fragment = target as GenericCartFragment
                    // Padding is not changed when the fragment is detached or its activity is
                    // finishing or destroyed.
                    if (fragment.isAdded) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // Example: with defaultPadding 16, extraBottomPadding 8, a
                            // bottomContainer height of 120 and bottomOffset 4, the bottom padding
                            // is 8 + 120 + 4 = 132. An absent binding or bottomContainer counts as
                            // 0.
                            fragment.binding?.contentContainer?.setPadding(
                                fragment.defaultPadding,
                                fragment.defaultPadding,
                                fragment.defaultPadding,
                                fragment.extraBottomPadding + (fragment.binding?.bottomContainer?.height ?: 0) + fragment.bottomOffset
                            )
                        }
                    }
                }

                14 -> {
                    val inputTextSnippet = target as BaseMessageInputSnippet
                    inputTextSnippet.isDebouncing = false
                }

                15 -> {
                    val obj = target as HCMultiPlayRepo
                    // Follows the same order as kind 13 of DispatchingRunnable: post the latest
                    // state for display, then process the next state.
                    obj.displayedStateLiveData.postValue(obj.latestStateLiveData.value)
                    obj.processNextState()
                }

                16 -> {
                    val translatingLayout = target as FrameLayout
                    // Setting translationX to the width moves the layout just past its right edge.
                    // If the layout has not been measured yet, its width is 0 and it stays in
                    // place.
                    translatingLayout.translationX = translatingLayout.width.toFloat()
                    translatingLayout.visibility = View.GONE
                    translatingLayout.alpha = 0f
                }
                17 -> {
                    ZV3ImageTextSnippetType73.runPostedTask(target as ZV3ImageTextSnippetType73)
                }

                else -> {
                    // Every kind outside 0 to 17 ends here.
                    LinearProgressBar.runPostedTask(target as LinearProgressBar)
                }

            }

        }
        catch (e: Throwable) {
        // Every Throwable, checked or not, goes to rethrowUndeclared, which throws it unchanged;
        // the outer throw is never reached because that call never returns normally.
        throw rethrowUndeclared<Throwable>(e)
    }
    }
}

/**
 * The cast to T is erased at run time, so it never fails and the original throwable is thrown as
 * it is. The declared RuntimeException return type only lets callers write throw in front of the
 * call.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Throwable> rethrowUndeclared(e: Throwable): RuntimeException {
    throw e as T
}
