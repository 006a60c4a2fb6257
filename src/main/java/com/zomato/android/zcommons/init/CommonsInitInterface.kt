/*
 * Describes what a module hands the commons library: its name, its click action handler and, for
 * an activity, a snippet interaction. ZCommonsInitHolder stores modules by the name returned here.
 */
package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollObserver

/** What a module hands to the commons library when it registers. */
interface CommonsInitInterface {
    /**
     * ZCommonsInitHolder uses this as the map key, so a second module with the same name replaces
     * the first.
     */
    fun getModuleName(): String
    fun getClickActionHandler(): BaseCommonsClickActionHandler
    /**
     * May return null when the module has no interaction for the given source.
     */
    fun getSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        snippetTrackingLabel: String?,
        adapterVersionEnabledObserver: AutoScrollObserver?
    ): BaseCommonsSnippetInteraction?
}
