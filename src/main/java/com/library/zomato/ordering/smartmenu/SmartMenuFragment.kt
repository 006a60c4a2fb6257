package com.library.zomato.ordering.smartmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.y1
import androidx.fragment.app.Fragment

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
        interactionListener = (parentFragment as? InteractionListener) ?: (context as? InteractionListener)
    }

    /** The menu has loaded: the host hears it on the next frame, while this is still added. */
    fun onMenuLoaded() {
        view?.post(androidx.camera.camera2.internal.MultiActionRunnable(this, 11))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(y1(this, 8))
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
