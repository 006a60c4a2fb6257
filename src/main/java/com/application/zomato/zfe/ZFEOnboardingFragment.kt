package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import androidx.camera.camera2.internal.c0
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The ZFE onboarding page; its meal-plan info centre's button carries out the button's action. Its list's
 * first button is enabled or disabled by the result a page it opened sends back.
 */
class ZFEOnboardingFragment : Fragment() {

    fun interface ClickActionHandler {
        fun handleClickAction(action: ActionItemData)
    }

    var clickActionHandler: ClickActionHandler? = ClickActionHandler { ActionItemResolver.resolve(it, activity) }

    var infoCenterButton: ZButton? = null
    var mealPlanInfoButton: TextView? = null
    var mealPlanInfoView: TextView? = null
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context)
        infoCenterButton = button
        (arguments?.getSerializable(ARG_INFO_CENTER) as? MealPlanInfoCenterViewData)?.let {
            button.text = it.buttonData?.text
            button.setOnClickListener(ActionClickListener(1, it, this))
        }
        val infoButton = TextView(inflater.context)
        val infoView = TextView(inflater.context).apply { visibility = View.GONE }
        mealPlanInfoButton = infoButton
        mealPlanInfoView = infoView
        (arguments?.getSerializable(ARG_INFO_BOTTOM) as? MealPlanInfoBottomViewData)?.let {
            infoButton.text = it.title
            infoButton.setOnClickListener(com.application.zomato.red.screens.cancelmembership.MultiActionClickListener(2, this, it))
        }
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = UniversalAdapter(listOf(ZButtonItemVR())).also { list.adapter = it }
        (arguments?.getSerializable(ARG_ITEMS) as? ArrayList<*>)?.let { adapter?.setData(it.filterIsInstance<UniversalRvData>()) }
        return LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; addView(button); addView(infoButton); addView(infoView); addView(list) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        view?.post(c0(3, this, data?.getBooleanExtra(EXTRA_BUTTON_ENABLED, true)))
    }

    /** Shows the meal plan's details. */
    fun showMealPlanInfo(data: MealPlanInfoBottomViewData) {
        mealPlanInfoView?.text = data.infoText
        mealPlanInfoView?.visibility = View.VISIBLE
    }

    companion object {
        const val ARG_INFO_CENTER = "meal_plan_info_center"
        const val ARG_INFO_BOTTOM = "meal_plan_info_bottom"
        const val ARG_ITEMS = "items"
        const val EXTRA_BUTTON_ENABLED = "button_enabled"
    }
}
