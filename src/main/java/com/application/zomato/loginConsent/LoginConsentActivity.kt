/*
 * Sets up the consent screen: it finds the grid, loader and consent button, gives the grid a
 * span-aware layout manager and a spacing decoration, and then mirrors the view model's loading
 * flag, button data and items into those views. The page is fetched only on a fresh start.
 */
package com.application.zomato.loginConsent

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.LoginAnalytics
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Asks a signed-in user to accept the login consent; its items show in a grid. */
class LoginConsentActivity : AppCompatActivity() {

    /**
     * The adapter is created on first read, which happens when it is attached to the grid in
     * onCreate.
     */
    val adapter: Lazy<UniversalAdapter> = lazy { UniversalAdapter(UiKitRenderers.get(this)) }
    lateinit var recyclerView: RecyclerView
    lateinit var loaderView: View
    lateinit var viewModel: LoginConsentViewModel
    lateinit var consentButton: ZButton
    /** Login analytics, set up on the first tap. */
    val tracker = lazy { LoginAnalytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_consent)
        // Each view lookup is forced with !!, so a layout missing one of these ids fails here.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        loaderView = findViewById<View>(R.id.loader_view)!!
        consentButton = findViewById<ZButton>(R.id.consent_button)!!
        consentButton.setOnClickListener(ClickDispatcher(this, 0))
        viewModel = ViewModelProvider(this).get(LoginConsentViewModel::class.java)
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(this, itemProvider = ItemAtPositionProvider(this))
        recyclerView.addItemDecoration(SpacingConfigHelper(SpacingConfigProvider(this)))
        recyclerView.adapter = adapter.value
        viewModel.loadingLiveData.observe(this, Observer {
            // Null and false both hide the loader.
            loaderView.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // A value that is not ButtonData reaches the button as null.
        viewModel.ctaLiveData.observe(this, Observer { consentButton.setButtonData(it as? com.zomato.ui.atomiclib.data.button.ButtonData) })
        viewModel.itemsLiveData.observe(this, Observer { adapter.value.setData(it) })
        // On recreation the retained view model redelivers its last values to the new observers,
        // so the request is not repeated.
        if (savedInstanceState == null) viewModel.loadPage()
    }

    /** Runs the consent button's action. */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, this)
    }
}
