package com.library.zomato.ordering.dine.welcome.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The dine-in welcome page; its call-to-action carries out the page's action and closes the page. */
class DineWelcomeFragment : Fragment() {
    /** The action of the page's button, from the page's data. */
    var ctaAction: ActionItemData? = null
    /** Actions carried out from this page, for the dine flow's host. */
    val handledActions = ArrayList<ActionItemData>()

    fun onCtaClicked() {
        ctaAction?.let { handledActions.add(it) }
        activity?.onBackPressed()
    }
}
