package androidx.browser.customtabs

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent

/**
 * Stands in for androidx.browser's Custom Tabs intent, whose builder the app calls by shrunk member names
 * (`c(color)` the toolbar colour, `c` the start animation, `b(activity)` the exit animation's activity).
 */
class CustomTabsIntent(val intent: Intent, val startAnimation: ActivityOptions?) {
    class Builder {
        var toolbarColor: Int? = null
        var c: ActivityOptions? = null
        var exitActivity: Activity? = null

        fun c(color: Int) {
            toolbarColor = color
        }

        fun b(activity: Activity) {
            exitActivity = activity
        }

        fun build() = CustomTabsIntent(Intent(Intent.ACTION_VIEW), c)
    }
}
