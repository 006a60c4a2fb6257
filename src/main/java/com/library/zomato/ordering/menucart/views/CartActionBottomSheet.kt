/*
 * A dialog fragment whose whole view is one ZButton inside a FrameLayout. The button is built in
 * onCreateView before onViewCreated starts observing bottomButtonLD, so the observer finds it
 * already set. handleClickAction passes an action, which may be null, to ActionItemResolver along
 * with the current context.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's action sheet; its bottom button shows [bottomButtonLD]'s data and carries out its action. */
class CartActionBottomSheet : DialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var bottomButton: ZButton
    val bottomButtonLD = MutableLiveData<ButtonData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomButton = ZButton(inflater.context)
        return FrameLayout(inflater.context).apply { addView(bottomButton) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed on the view's lifecycle, so updates stop when the view is destroyed, and a new
        // view gets the latest value again.
        bottomButtonLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 12))
    }

    /** Carries out an action of one of the sheet's buttons. */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, context)
    }
}
