package androidx.compose.foundation.gestures

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The app's merged view-holder helper: checks the named parent, then inflates a row layout into it. */
object m {
    @JvmStatic
    fun g(parent: ViewGroup?, name: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        requireNotNull(parent) { "Parameter specified as non-null is null: $name" }
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }
}
