package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The ZFE onboarding page; its meal-plan info centre's button carries out the button's action. */
class ZFEOnboardingFragment : Fragment() {

    fun interface ClickActionHandler {
        fun handleClickAction(action: ActionItemData)
    }

    var clickActionHandler: ClickActionHandler? = ClickActionHandler { ActionItemResolver.resolve(it, activity) }

    var infoCenterButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context)
        infoCenterButton = button
        (arguments?.getSerializable(ARG_INFO_CENTER) as? MealPlanInfoCenterViewData)?.let {
            button.text = it.buttonData?.text
            button.setOnClickListener(ActionClickListener(1, it, this))
        }
        return FrameLayout(inflater.context).apply { addView(button) }
    }

    companion object {
        const val ARG_INFO_CENTER = "meal_plan_info_center"
    }
}
