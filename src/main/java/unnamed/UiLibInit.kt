package unnamed

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider

/** Holds the provider the app hands to the UI library at start: tracking, plus carrying out actions. */
object UiLibInit {
    @JvmStatic
    var uiLibProvider: UiLibProvider? = null

    /** The same provider, under the name the side-profile listeners use. */
    @JvmStatic
    val provider: UiLibProvider?
        get() = uiLibProvider
}

/** What the app provides to the UI library. */
interface UiLibProvider : AtomicLibProvider {
    /** Carries out [action] in [activity]. */
    fun resolveClickAction(activity: Activity, action: ActionItemData?)
}
