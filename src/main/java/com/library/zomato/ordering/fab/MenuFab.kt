package com.library.zomato.ordering.fab

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's floating button: its list rows and the listener that hears taps on them. */
class MenuFab {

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
}
