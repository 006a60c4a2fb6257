package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.artSized
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/** A home list page under a generic header; the header's back button leaves the page. */
class HomeListGenericHeaderFragment : Fragment() {

    var backButton: View? = null
    var rightButton: View? = null
    /** The header's action button; its data's action runs on tap. */
    var actionButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** Carries out the header's actions. */
    fun interface ActionHandler {
        fun handleAction(action: ActionItemData?)
    }

    var actionHandler: ActionHandler = ActionHandler { ActionItemResolver.resolve(it, activity) }

    /** Shows the header; its first right button carries out its action, the second shows on [actionButton]. */
    fun setHeaderData(data: HeaderSnippetType1Data) {
        rightButton?.setOnClickListener(MultiActionClickListener(10, data, this))
        actionButton?.setButtonData(data.rightButtons?.getOrNull(1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val back = View(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 14)); it.artSized(com.application.zomato.R.drawable.placeholder_close) }
        backButton = back
        val right = View(inflater.context).also { it.artSized(com.application.zomato.R.drawable.placeholder_action) }
        rightButton = right
        val action = com.zomato.ui.atomiclib.atom.ZButton(inflater.context).also {
            it.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 19))
        }
        actionButton = action
        // The back icon, the right icon and the action button stand side by side.
        return android.widget.LinearLayout(inflater.context).apply { addView(back); addView(right); addView(action) }
    }
}
