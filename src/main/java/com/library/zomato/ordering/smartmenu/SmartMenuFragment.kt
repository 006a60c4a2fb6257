package com.library.zomato.ordering.smartmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.y1
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.artSized

/** The smart menu with its floating menu button. */
class SmartMenuFragment : Fragment() {
    interface MenuButton {
        val isExpanded: Boolean
        fun collapse()
    }

    interface Communicator {
        val menuButton: MenuButton?
    }

    interface FabListener {
        fun onFabClicked(data: Any?)
    }

    class MenuFab(var listener: FabListener? = null) {
        /** What the button lists. */
        var data: com.library.zomato.ordering.menucart.rv.data.MenuFabData? = null
    }

    /** Told once the smart menu is laid out and ready. */
    interface SmartMenuListener {
        fun onSmartMenuReady()
    }

    var smartMenuListener: SmartMenuListener? = null

    /** The screen hosting the smart menu hears when the menu has loaded. */
    interface InteractionListener {
        fun onMenuLoaded()
    }

    var interactionListener: InteractionListener? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The restaurant comes with the page's "res_id" argument.
        menuRepo = com.library.zomato.ordering.menucart.repo.MenuRepository().apply { resId = arguments?.getString("res_id")?.toIntOrNull() ?: 0 }
        interactionListener = (parentFragment as? InteractionListener) ?: (context as? InteractionListener)
    }

    /** The menu has loaded: the host hears it on the next frame, while this is still added. */
    fun onMenuLoaded() {
        view?.post(androidx.camera.camera2.internal.MultiActionRunnable(this, 11))
    }

    /** The menu's item view, its floating menu button and its AR view's back button. */
    var itemView: com.library.zomato.ordering.smartmenu.views.SmartMenuView? = null
    val arViewHelper = SmartMenuARViewHelper()

    /** What the menu's floating button lists, as the menu sends it. */
    val menuFabDataLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.menucart.rv.data.MenuFabData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // A tapped item runs its action.
            val itemInteraction = object : com.library.zomato.ordering.smartmenu.views.SmartMenuView.Interaction {
                override fun onItemClicked(data: Any?) =
                    com.library.zomato.ordering.utils.ActionItemResolver.resolve(data as? com.zomato.ui.atomiclib.data.action.ActionItemData, activity)
            }
            itemView = com.library.zomato.ordering.smartmenu.views.SmartMenuView(inflater.context, null, itemInteraction).also { item ->
                item.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(item, 14))
                addView(item)
            }
            // The menu's floating button at the bottom corner, the back icon at the top one.
            val fab = View(inflater.context).apply { setOnClickListener(com.application.zomato.loginConsent.ClickDispatcher(this@SmartMenuFragment, 11)) }
            addView(fab, fab.artSized(com.application.zomato.R.drawable.placeholder_action, android.view.Gravity.BOTTOM or android.view.Gravity.END))
            val back = View(inflater.context).apply { setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@SmartMenuFragment, 15)) }
            addView(back, back.artSized(com.application.zomato.R.drawable.placeholder_close))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(y1(this, 8))
        arViewHelper.refreshWhenLaidOut(view)
        menuFabDataLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 21))
        // The restaurant's menu is loaded; once it is, the host hears it and the floating button gets its list.
        menuRepo?.menuLiveData?.observe(viewLifecycleOwner) {
            if (it.status == com.zomato.commons.network.Resource.Status.SUCCESS) {
                onMenuLoaded()
                menuFabDataLD.value = menuRepo?.menuInfo?.menuFab
            }
        }
        if (menuRepo?.menuLiveData?.value == null) menuRepo?.fetchMenu()
    }

    var communicator: Communicator? = null

    companion object {
        /** The menu's floating button lists [data]. */
        @JvmStatic
        fun onMenuFabDataChanged(data: com.library.zomato.ordering.menucart.rv.data.MenuFabData?, fragment: SmartMenuFragment) {
            fragment.menuFab.data = data
        }
    }
    val menuFab = MenuFab()
    /** The restaurant whose menu this is. */
    var menuRepo: com.library.zomato.ordering.menucart.repo.MenuRepository? = null
}
