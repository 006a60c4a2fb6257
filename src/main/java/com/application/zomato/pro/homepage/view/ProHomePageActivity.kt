package com.application.zomato.pro.homepage.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.language.sideProfile.TaggedClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The Pro membership home page: the plan page under its close button; the page's buttons run their actions here. */
class ProHomePageActivity : AppCompatActivity(), ProPlanPageV2Fragment.Interaction {

    lateinit var closeButton: View

    /** What the page opened with, once the plan page handed it over. */
    var initModel: ProHomePageInitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { id = CONTAINER_ID }
        closeButton = View(this).also { it.setOnClickListener(TaggedClickListener(this, 1)); root.addView(it) }
        setContentView(root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, ProPlanPageV2Fragment().also { it.interaction = this }, PLAN_TAG).commitNow()
        } else {
            (supportFragmentManager.findFragmentByTag(PLAN_TAG) as? ProPlanPageV2Fragment)?.interaction = this
        }
    }

    override fun onButtonClicked(buttonData: ButtonData) {}

    override fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, this)
    }

    override fun onInitModelLoaded(initModel: ProHomePageInitModel) {
        this.initModel = initModel
    }

    companion object {
        const val PLAN_TAG = "ProPlanPageV2Fragment"
        private val CONTAINER_ID = android.R.id.content.inv()
    }
}
