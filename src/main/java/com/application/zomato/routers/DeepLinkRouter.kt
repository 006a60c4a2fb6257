package com.application.zomato.routers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.h0
import com.application.zomato.tabbed.home.HomeActivity

/** Opens the app at a deep link: once started, the link is handed to the home screen and the router closes. */
class DeepLinkRouter : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).post(h0(this, 5))
    }

    fun processDeepLink() {
        // A report-error link opens the report page for the restaurant its path names.
        if (intent?.data?.host == "reporterror") {
            androidx.camera.core.x1(1, this, intent.data).run()
            return
        }
        // A link to one of the app's own screens opens that screen.
        intent?.data?.let { com.application.zomato.app.AppDeepLinks.intent(this, it) }?.let { return launchIntent(it) }
        startActivity(Intent(this, HomeActivity::class.java).setData(intent?.data))
        finish()
    }

    /** Opens [intent] in place of the router. */
    fun launchIntent(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
