/*
 * Wraps a header user's deeplink in a "deeplink" action item and hands it to the action resolver
 * with the tapped view's context.
 */
package com.application.zomato.user.profile.viewModel

import android.view.View
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.android.internal.listeners.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Opens [user]'s profile. */
class ProfileClickAction(private val user: UserProfileHeaderView.User) : ActionClickListener.ClickAction {
    override fun perform(view: View) {
        // A null deeplink skips resolving, so the tap opens nothing.
        user.profileDeeplink?.let { ActionItemResolver.resolve(ActionItemData("deeplink", it), view.context) }
    }
}
