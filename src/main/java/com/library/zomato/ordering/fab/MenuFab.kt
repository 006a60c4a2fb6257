package com.library.zomato.ordering.fab

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's floating button: its list rows and the listener that hears taps on them. */
class MenuFab {

    /** The floating button's open list, when shown. */
    var menuViews: MenuViews? = null

    /** Whether the menu list is open. */
    var isMenuOpen = false
        private set

    /** The floating button; a tap opens or closes the menu. */
    var fabView: android.view.View? = null
        set(value) {
            field = value
            value?.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 10))
        }

    /** Opens the menu list when closed, closes it when open ([animate]: with its collapse). */
    fun toggleMenu(animate: Boolean) {
        isMenuOpen = !isMenuOpen
        if (isMenuOpen) menuViews?.root?.visibility = android.view.View.VISIBLE
        else if (animate) menuViews?.collapse(null) else menuViews?.root?.visibility = android.view.View.GONE
    }

    /** The list the floating button opens; collapsing hides it. */
    class MenuViews(val root: android.view.View) {
        fun collapse(endAction: Runnable?) {
            root.visibility = android.view.View.GONE
            endAction?.run()
        }
    }

    /** Shows the floating button's tooltips. */
    interface MenuFabListener {
        fun showTooltip(config: ToolTipConfigData?)
    }

    companion object {
        /** A tap on [icon] shows the [config] tooltip through [listener]. */
        @JvmStatic
        fun setTooltipIcon(icon: android.view.View, listener: MenuFabListener, config: ToolTipConfigData?) {
            icon.setOnClickListener(com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener(2, listener, config))
        }
    }

    interface FabClickListener {
        fun onSubItemSelected(fabListData: FabListData, position: Int)
        fun onHeaderChanged(position: Int, title: String?)
        fun onFabVisibilityChanged(isVisible: Boolean)
    }

    /** One menu section in the list; [expanded] and [isHighlighted] mark the section in view. */
    open class FabListData(
        open val menuId: String? = null,
        open val title: String? = null,
        open var isHighlighted: Boolean = false,
        open var expanded: Boolean = false,
    ) : UniversalRvData

    /** A section header with its sub sections; a sticky copy of it is shown above the list. */
    data class FabListDataV2(
        val menuFabHeaderItemData: FabListData?,
        val subListItem: List<FabListData>?,
        val isStickyHeader: Boolean = false,
        override var expanded: Boolean = false,
        override var isHighlighted: Boolean = false,
        var collapsed: Boolean = true,
        val showSubList: Boolean = true,
        val firstItemMenuID: String? = null,
    ) : FabListData(firstItemMenuID, menuFabHeaderItemData?.title)

    /** The FAB's button: its tooltip and the header of the list it opens. */
    class MenuFabButtonData(
        val tooltipConfig: ToolTipConfigData? = null,
        val fabListConfigData: FabListConfigData? = null,
    ) : java.io.Serializable

    class FabListConfigData(
        val title: com.zomato.ui.atomiclib.data.text.TextData? = null,
        val subtitle1Data: com.zomato.ui.atomiclib.data.text.TextData? = null,
    ) : java.io.Serializable

    /**
     * The menu FAB's views: the button, its label and tooltip, the list's overlay and header. While the list is open
     * the button and the overlay close it.
     */
    class MenuFabHolder(
        val fabView: android.view.View,
        val fabLabelView: android.widget.TextView,
        val overlayView: android.view.View,
        val listView: android.view.View,
        val listHeaderView: android.view.View,
        val listTitleView: android.widget.TextView,
        val listSubtitleView: android.widget.TextView,
        val tooltipView: android.view.View?,
    ) {
        var isListOpen = false
        var buttonData: MenuFabButtonData? = null
        var closeClickListener: android.view.View.OnClickListener? = null
        /** The tooltip last dismissed. */
        var dismissedTooltip: ToolTipConfigData? = null
        /** The icon shown: the menu icon, or the close icon while the list is open. */
        var showsMenuIcon = true
            private set

        fun onTooltipDismissed(config: ToolTipConfigData?) {
            dismissedTooltip = config
        }

        fun updateFabIcon(showMenuIcon: Boolean) {
            showsMenuIcon = showMenuIcon
        }

        /** Shows or hides the list and its overlay; [onEnd] runs after. */
        fun animateListVisibility(visible: Boolean, onEnd: Runnable?) {
            val visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
            listView.visibility = visibility
            overlayView.visibility = visibility
            onEnd?.run()
        }
    }
}
