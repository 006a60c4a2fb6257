package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.OpenDelightFlowEvent

/** The delight flow screen: it shows the flow page for its init model, and loads again when the flow is opened anew. */
class DelightFlowActivity : AppCompatActivity() {

    var initModel: DelightFlowInitModel? = null

    private val openFlowObserver = ObserverDispatcher(this, 15)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.getSerializableExtra(INIT_MODEL) as? DelightFlowInitModel
            ?: DelightFlowInitModel(com.zomato.ui.lib.data.action.OpenDelightFlowActionData(intent.getStringExtra("flow_id")))
        loadData()
        EventBus.register(OpenDelightFlowEvent, openFlowObserver)
    }

    override fun onDestroy() {
        EventBus.unregister(OpenDelightFlowEvent, openFlowObserver)
        super.onDestroy()
    }

    /** Shows a new flow page for the current [initModel]. */
    fun loadData() {
        val page = DelightFlowFragment().apply { arguments = bundleOf(INIT_MODEL to initModel) }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page, PAGE_TAG).commitNowAllowingStateLoss()
    }

    companion object {
        const val INIT_MODEL = "init_model"
        const val PAGE_TAG = "DelightFlowFragment"
    }
}
