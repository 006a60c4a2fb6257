package androidx.activity

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The app's helper (shrunk name) that finds the activity of a view's context. */
object x {
    @JvmStatic
    fun p(context: Context?): Activity? = AtomicViewUtils.getActivityFromContext(context)
}
