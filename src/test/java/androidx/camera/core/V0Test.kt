/*
 * Contains three Robolectric checks. The first passes an image save error through v0 and expects
 * it to reach the capture callback as an ImageCaptureException. The second expects the login
 * screen to start or skip a login depending on the source and the allowed-logins response. The
 * third expects an alert popup to show its confetti view only when given an animation URL. The
 * login test sets a static response and clears it in finally, so later tests start without it.
 */
package androidx.camera.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.application.zomato.login.AllowedLoginsResponse
import com.application.zomato.login.CropViewportConfig
import com.application.zomato.login.LoginOptionButtonV2
import com.application.zomato.login.ZomatoActivity
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.loginkit.LoginSource
import com.zomato.ui.atomiclib.data.image.AnimationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class V0Test {

    @Test
    fun saveErrorReachesTheCallerAsACaptureException() {
        val errors = ArrayList<ImageCaptureException>()
        val callback = `ImageCapture$c`(object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(savedUri: Uri?) {}
            override fun a(exception: ImageCaptureException) { errors.add(exception) }
        })
        // The executor runs each task on the calling thread, so the callback fires before run()
        // returns.
        val saver = ImageSaver(ImageSaver.OutputFileOptions(), { it.run() }, callback)
        v0(saver, ImageSaver.SaveError.FILE_IO_FAILED, "Failed to write destination file.", null, 0).run()
        // FILE_IO_FAILED is expected to surface as capture error code 1, with the message
        // unchanged.
        assertEquals(1, errors.single().imageCaptureError)
        assertEquals("Failed to write destination file.", errors.single().message)
    }

    private fun loginScreen(source: LoginSource) = Robolectric.buildActivity(
        ZomatoActivity::class.java,
        Intent().putExtra(ZomatoActivity.EXTRA_LOGIN_SOURCE, source),
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun loginAskedWithAMethodStartsOnlyWhenTheServerDoesNotOfferItDisabled() {
        // Only the google option is listed, with its third argument false. A GOOGLE source must
        // then show no toast, while EMAIL starts a login.
        CropViewportConfig.allowedLoginsResponse = AllowedLoginsResponse(listOf(LoginOptionButtonV2("google", "Google", false)))
        try {
            loginScreen(LoginSource.GOOGLE)
            assertNull(ShadowToast.getTextOfLatestToast())
            // No sign-in service is reachable: a started login ends signed out.
            val activity = loginScreen(LoginSource.EMAIL)
            assertEquals(activity.getString(R.string.something_went_wrong_generic), ShadowToast.getTextOfLatestToast())
        } finally {
            CropViewportConfig.allowedLoginsResponse = null
        }
    }

    @Test
    fun popupConfettiPlaysOnlyWithAnAnimationUrl() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        // An empty URL must hide the confetti, while a non-empty one shows it.
        for ((url, visibility) in listOf("https://example.invalid/confetti.json" to View.VISIBLE, "" to View.GONE)) {
            val dialog = BaseAlertPopupUtils.showPopup("Zomato", WeakReference(activity), CustomAlertPopupData("t", "m", AnimationData(url = url)), null, null)!!
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(visibility, dialog.findViewById<View>(R.id.success_confetti)!!.visibility)
            // Dismissed so the next pass starts with no popup open.
            dialog.dismiss()
        }
    }
}
