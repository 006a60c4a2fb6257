/*
 * Runs one of several unrelated deferred actions on a single target object, with the integer kind
 * choosing which branch casts the target and what that branch does. Each instance is built with a
 * target and a kind and runs its action when run is called. The caller must pair each kind with a
 * target of the matching type, because a mismatch fails with a ClassCastException only when run is
 * called. Kinds 0 to 14 are handled inline or through decrementPending, and any other value falls
 * through to the CrystalVideoSnippetType1 branch.
 */
package androidx.camera.core

import android.os.Build
import android.text.Html
import androidx.room.d_2
import com.airbnb.lottie.h0
import com.application.zomato.R
import com.application.zomato.login.LoginTracker
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.phoneverification.helper.OtpLoginTracker
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.OTPVerificationClickListener
import com.appsflyer.internal.AFa1eSDK
import com.google.android.exoplayer2.mediacodec.g_2
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.ar.sceneform.rendering.q
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.handcricket.gameplay.HCGamePlayRepo
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import kotlinx.coroutines.Job

/**
 * The target is held until run is called, and kind is not checked when the object is built, so an
 * unexpected kind only shows up at run time as the last branch.
 */
class DispatchingRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val imageCapture = target as ImageCapture
                // Kind 0 acts only on API 26 and up; on older releases it does nothing.
                if (Build.VERSION.SDK_INT >= 26) {
                    imageCapture.B?.let { yuvToJpegProcessor ->
                        synchronized(yuvToJpegProcessor.b) {
                            // Setting e under lock b makes the block run once: any later run of
                            // this branch finds e already true and skips it, so g is never closed
                            // twice from here.
                            if (!yuvToJpegProcessor.e) {
                                yuvToJpegProcessor.e = true
                                // When f is nonzero or g is null, only the log call runs, but e
                                // has already been set, so no later run of this branch closes g
                                // either.
                                if (yuvToJpegProcessor.f == 0 && yuvToJpegProcessor.g != null) {
                                    x0.a("YuvToJpegProcessor")
                                    yuvToJpegProcessor.g.close()
                                    yuvToJpegProcessor.i?.set(null)
                                } else {
                                    x0.a("YuvToJpegProcessor")
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val autoCloser = target as d_2
                // Nothing runs on this thread: l is handed to f's execute, so when and where it
                // runs is up to f.
                autoCloser.f.execute(autoCloser.l)
            }
            // Cancels the Job with no cause; under coroutine rules this also cancels its child
            // jobs.
            2 -> {
                (target as Job).cancel(null)
            }
            3 -> {
                (target as h0).c()
            }
            4 -> {
                val activity = (target as ZomatoActivity.EmailHintHandler).activity
                // When shouldShowEmailHint is false, nothing is tracked and no picker is shown.
                if (activity.shouldShowEmailHint) {
                    try {
                        LoginTracker.trackEvent("EmailPopOpened", "login_page")
                        val builder = HintRequest.Builder()
                        val pickerConfigBuilder = CredentialPickerConfig.Builder()
                        pickerConfigBuilder.a = true
                        builder.d = pickerConfigBuilder.a()
                        builder.a = true
                        builder.c = arrayOf("https://accounts.google.com")
                        val request = builder.a()
                        // Request code 23 is the value the activity's result handling must match
                        // to receive the chosen hint.
                        activity.startIntentSenderForResult(
                            Auth.c.a(activity.googleApiClient, request).intentSender,
                            23,
                            null,
                            0,
                            0,
                            0
                        )
                    } catch (e: Exception) {
                        // If building the request or starting the intent sender throws, focus
                        // moves to the email field instead, so the user can still type an address.
                        activity.focusEmailField(activity.viewBinding.emailInput.editText)
                    }
                }
            }
            5 -> {
                val otpActivity = target as OTPVerificationActivity
                // A missing extra falls back to the otp_verification string, so the toolbar title
                // is never null.
                val toolbarText = otpActivity.intent.getStringExtra("PHONE_VERIFICATION_TOOLBAR_TEXT")
                otpActivity.setToolbarWithAction(
                    toolbarText ?: ResourceUtils.getString(R.string.otp_verification),
                    if (Build.VERSION.SDK_INT >= 24) {
                        androidx.appcompat.app.k_2.c("<b>" + ResourceUtils.getString(R.string.skip) + "</b>")
                    } else {
                        Html.fromHtml("<b>" + ResourceUtils.getString(R.string.skip) + "</b>")
                    },
                    ResourceUtils.getColor(R.color.sushi_color_black),
                    OTPVerificationClickListener(otpActivity, 0)
                )
                // The skip impression is logged on every run of this branch, with all optional
                // fields null.
                OtpLoginTracker.trackEvent(
                    OTPLoginMetrics.EventName.EVENT_OTP_SKIP_IMPRESSION,
                    null,
                    null,
                    null,
                    null
                )
            }
            6 -> {
                AFa1eSDK.a(target as AFa1eSDK)
            }
            7 -> {
                decrementPending(target as g_2)
            }
            8 -> {
                val viewAttacher = target as q
                val view = viewAttacher.d
                // Adding a view that already has a parent throws on Android, so this check also
                // makes a second run harmless. The view is added only while a is attached to a
                // window.
                if (view.parent == null && viewAttacher.a.isAttachedToWindow) {
                    viewAttacher.b.addView(view, viewAttacher.c)
                }
            }
            9 -> {
                val viewModel = target as MenuFragmentViewModelImpl
                // Refresh is requested only when the repo already holds a curator model.
                if (viewModel.repo.curatorModel != null) {
                    viewModel.refreshCuration("curation_source_page_refresh")
                }
            }
            10 -> {
                val searchFragment = target as SearchV14Fragment
                // If searchBarData is null, both the action data and the tracking list are passed
                // as null.
                searchFragment.openSearchScreen(
                    searchFragment.searchBarData?.actionItemData,
                    searchFragment.searchBarData?.trackingDataList,
                    null,
                    searchFragment.getSearchViewModel().enableAutoCompleteFlag
                )
            }
            // Sets the index to -1, which is not a valid list position.
            11 -> {
                (target as AudioPlayerViewModel).currentPlayingIndex.value = -1
            }
            // Kind 12 runs any Kotlin lambda and discards its return value.
            12 -> {
                (target as Function0<*>).invoke()
            }
            13 -> {
                val repo = target as HCGamePlayRepo
                // The latest state is posted for display before processNextState runs. postValue
                // delivers later on the main thread, so observers may see only the last of several
                // quick posts.
                repo.getDisplayedStateLiveData().postValue(repo.getLatestStateLiveData().value)
                repo.processNextState()
            }
            14 -> {
                val quizFragment = target as TriviaQuizFragment
                // Stopping the quiz and finishing it are skipped when the fragment is detached or
                // its activity is finishing or destroyed.
                if (quizFragment.isAdded) {
                    val activity = quizFragment.activity
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        quizFragment.quizController?.stop()
                        quizFragment.getViewModel().onQuizFinished()
                    }
                }
            }
            else -> {
                // Every kind below 0 or above 14 ends here.
                CrystalVideoSnippetType1.runPostedTask(target as CrystalVideoSnippetType1)
            }
        }
    }

    // Lowers the pending count; fails when it drops below zero, runs the callback when it reaches zero.
    private fun decrementPending(taskRunnable: g_2) {
        synchronized(taskRunnable.a) {
            // Once l is true, later calls leave k unchanged.
            if (!taskRunnable.l) {
                taskRunnable.k -= 1
                // Example: with k at 1, a call drops it to 0 and calls a(). With k at 0, a call
                // drops it to -1 and passes an IllegalStateException to b. While l stays false,
                // each further call lowers k again and calls b again.
                if (taskRunnable.k <= 0) {
                    if (taskRunnable.k < 0) {
                        taskRunnable.b(IllegalStateException())
                    } else {
                        taskRunnable.a()
                    }
                }
            }
        }
    }
}
