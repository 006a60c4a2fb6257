/*
 * Class v0 is a Runnable whose mode a selects one of three jobs, with b through e cast differently
 * for each job. It reports an image save failure to a capture callback, starts login on a
 * ZomatoActivity only while the activity is alive and the source is allowed, or shows or hides a
 * confetti animation in an alert popup depending on whether an animation URL exists.
 */
package androidx.camera.core

import android.view.View
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.loginkit.LoginSource
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

class v0(
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val a: Int
) : Runnable {
    public override fun run() {
        when (a) {
            0 -> {
                val imageSaver = b as ImageSaver
                val saveError = c as ImageSaver.SaveError
                val str = d as String?
                val throwable = e as Throwable?
                val callback = imageSaver.f as `ImageCapture$c`
                // Only FILE_IO_FAILED maps to code 1, and every other save error becomes 0.
                val imageCaptureError = if (saveError == ImageSaver.SaveError.FILE_IO_FAILED) 1 else 0
                val imageCaptureException =
                    ImageCaptureException(imageCaptureError, str, throwable)
                callback.`val$a`.a(imageCaptureException)
            }
            1 -> {
                val zomatoActivity = b as ZomatoActivity
                val loginSource = c as LoginSource?
                val loginFlag = e as Boolean?
                if (!zomatoActivity.isFinishing() && !zomatoActivity.isDestroyed() && ZomatoActivity.canProceedWithLogin(loginSource, d)) {
                    val loginHandler = zomatoActivity.getLoginHandler()
                    loginHandler.startLogin(
                        zomatoActivity.getIntent().getExtras(),
                        zomatoActivity.loginConfig,
                        zomatoActivity.userLocation,
                        loginFlag,
                        zomatoActivity.loginTag,
                        zomatoActivity.isAutoLogin,
                        zomatoActivity.isGuestAllowed
                    )
                }
            }
            else -> {
                var ref = b as Ref.ObjectRef<ZLottieAnimationView?>
                var view = c as View
                var customAlertPopupData = d as CustomAlertPopupData
                var popupListener = e as BaseAlertPopupUtils.AlertPopupListener?
                if (ref.element == null) {
                    ref.element = view.findViewById(R.id.success_confetti)
                }
                var confettiAnimationView = ref.element
                // The values 0 and 8 are View.VISIBLE and View.GONE. The view is shown first and
                // then hidden again if no URL is set.
                confettiAnimationView?.setVisibility(0)
                var animationData = customAlertPopupData.getOverlayConfettiAnimation()
                var haveAnimation = false
                if (animationData != null) {
                    val url = animationData.url
                    if (!url.isNullOrEmpty()) haveAnimation = true
                }
                // A null animation and a null or empty URL both count as having no animation.
                if (!haveAnimation) {
                    ref.element?.setVisibility(8)
                } else {
                    ref.element?.setAnimationFromUrl(
                        customAlertPopupData.getOverlayConfettiAnimation()?.url
                    )
                    // Clearing the old listeners first keeps repeated runs from stacking confetti
                    // listeners on the same view.
                    ref.element?.removeAllAnimatorListeners()
                    ref.element?.addAnimatorListener(BaseAlertPopupUtils.ConfettiAnimatorListener(ref, popupListener))
                    ref.element?.playAnimation()
                }
            }
        }
    }
}
