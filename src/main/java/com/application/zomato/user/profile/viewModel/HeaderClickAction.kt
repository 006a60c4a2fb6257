package com.application.zomato.user.profile.viewModel

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tap on the profile header: the header's action runs in the tapped view's screen. */
class HeaderClickAction(private val clickData: ActionItemData) : View.OnClickListener {
    override fun onClick(v: View) {
        ActionItemResolver.resolve(clickData, v.context as? FragmentActivity ?: v.context)
    }
}
