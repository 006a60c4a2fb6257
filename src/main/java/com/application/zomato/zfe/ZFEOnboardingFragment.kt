/*
 * Builds its views in code, then fetches the onboarding page over the app's network client and
 * fills them. It sets the info centre button's text and click, the meal-plan label's text and
 * click, and the list rows shown through the adapter. showMealPlanInfo reveals the details view,
 * which starts hidden. A page that never arrives leaves every view empty. Results from pages it
 * opened are posted to its view along with the flag they carry.
 */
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
import com.application.zomato.app.answerOrNullOnMain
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

    /**
     * By default it resolves the action against the host activity; it can be replaced or cleared.
     */
    var clickActionHandler: ClickActionHandler? = ClickActionHandler { ActionItemResolver.resolve(it, activity) }

    var infoCenterButton: ZButton? = null
    var mealPlanInfoButton: TextView? = null
    var mealPlanInfoView: TextView? = null
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context)
        infoCenterButton = button
        val infoButton = TextView(inflater.context)
        // Starts hidden; in this class only showMealPlanInfo makes it visible.
        val infoView = TextView(inflater.context).apply { visibility = View.GONE }
        mealPlanInfoButton = infoButton
        mealPlanInfoView = infoView
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        // The adapter is built with a single renderer, the button item one.
        adapter = UniversalAdapter(listOf(ZButtonItemVR())).also { list.adapter = it }
        return LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; addView(button); addView(infoButton); addView(infoView); addView(list) }
    }

    /** The onboarding page as the server sends it: the meal plan's info centre and info, and the list's rows. */
    class OnboardingPage(
        @com.google.gson.annotations.SerializedName("info_center") val infoCenter: MealPlanInfoCenterViewData? = null,
        @com.google.gson.annotations.SerializedName("info_bottom") val infoBottom: MealPlanInfoBottomViewData? = null,
        @com.google.gson.annotations.SerializedName("items") val items: List<UniversalRvData>? = null,
    )

    /** The onboarding page on the app's network client. */
    interface OnboardingService {
        @retrofit2.http.GET("zfe/onboarding")
        fun getPage(): retrofit2.Call<OnboardingPage>
    }

    /** Shows the page: the info centre's button, the meal plan's info button and the list. */
    fun showPage(page: OnboardingPage) {
        // A missing info centre leaves the button as it already was, text and click alike.
        page.infoCenter?.let {
            infoCenterButton?.text = it.buttonData?.text
            infoCenterButton?.setOnClickListener(ActionClickListener(1, it, this))
        }
        page.infoBottom?.let {
            mealPlanInfoButton?.text = it.title
            mealPlanInfoButton?.setOnClickListener(com.application.zomato.red.screens.cancelmembership.MultiActionClickListener(2, this, it))
        }
        // A null item list reaches the adapter as an empty list.
        adapter?.setData(page.items.orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched on every view creation, recreation included; a null answer leaves the page
        // unfilled.
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(OnboardingService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getPage().answerOrNullOnMain { page -> page?.let { showPage(it) } }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing extra gives true and no returned intent gives null. Nothing is posted once the
        // view is gone.
        view?.post(c0(3, this, data?.getBooleanExtra(EXTRA_BUTTON_ENABLED, true)))
    }

    /** Shows the meal plan's details. */
    fun showMealPlanInfo(data: MealPlanInfoBottomViewData) {
        mealPlanInfoView?.text = data.infoText
        mealPlanInfoView?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * A boolean extra; when it is absent the value read is true.
         */
        const val EXTRA_BUTTON_ENABLED = "button_enabled"
    }
}
