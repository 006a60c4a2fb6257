package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import androidx.appcompat.app.AppCompatActivity

/** A restaurant's page. */
class RestaurantActivity : AppCompatActivity() {
    /** The page's content. */
    var restaurantFragment: RestaurantFragment? = null

    /** Shows the menu's [tabs] (or the collapsing toolbar when there are none) once the page is laid out. */
    fun showTabs(tabs: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet?) {
        window.decorView.post(androidx.camera.core.e1(10, this, tabs))
    }

    /** Shows the page's content (with the intent's extras as its arguments) under a back button. */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(android.widget.LinearLayout(this).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(android.widget.ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.loginConsent.ClickDispatcher(this@RestaurantActivity, 22)) })
            addView(android.widget.FrameLayout(context).apply { id = com.application.zomato.R.id.restaurant_content })
        })
        restaurantFragment = (supportFragmentManager.findFragmentById(com.application.zomato.R.id.restaurant_content) as? RestaurantFragment) ?: RestaurantFragment().also {
            it.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(com.application.zomato.R.id.restaurant_content, it).commitNow()
        }
    }

    /** Setup left until the page's first frame is up. */
    var deferredSetup: Runnable? = null

    override fun onPostCreate(savedInstanceState: android.os.Bundle?) {
        super.onPostCreate(savedInstanceState)
        window.decorView.post(androidx.camera.camera2.internal.m(this, 15))
    }

    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, this)
    }

    /** Shows a page button; a tap tracks it and carries out its click action. */
    fun setPageButton(view: android.view.View, data: com.zomato.ui.atomiclib.data.button.ButtonData) {
        view.setOnClickListener(com.application.zomato.user.drawer.DrawerClickHandler(7, data, this))
    }

    fun runDeferredSetup() {
        val setup = deferredSetup ?: return
        deferredSetup = null
        setup.run()
    }

}
