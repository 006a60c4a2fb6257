/*
 * Builds a view holding one button, labelled from the init model in the fragment's arguments, and
 * passes actions it is given to ActionItemResolver with the hosting activity. Without a
 * GoldFullPageInitModel under ARG_INIT_MODEL, the button stays blank and gets no click listener.
 */
package com.library.zomato.ordering.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The gold full page; its second bottom button carries out the button's action. */
class GoldFullPageFragment : Fragment() {

    var bottomButton2: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context)
        bottomButton2 = button
        (arguments?.getSerializable(ARG_INIT_MODEL) as? GoldFullPageInitModel)?.let {
            button.text = it.bottomButton2?.text
            button.setOnClickListener(ActionClickListener(4, this, it))
        }
        return FrameLayout(inflater.context).apply { addView(button) }
    }

    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }

    companion object {
        /**
         * This is the bundle key under which callers store the serialized init model.
         */
        const val ARG_INIT_MODEL = "init_model"
    }
}
