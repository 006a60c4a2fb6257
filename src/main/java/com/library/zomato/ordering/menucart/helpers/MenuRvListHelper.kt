package com.library.zomato.ordering.menucart.helpers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Builds the renderers of the menu and cart lists. */
object MenuRvListHelper {

    /** The item rows' renderer: rows report to [listener] (image taps, not in the cart) and [interaction]. */
    @JvmStatic
    fun getInitialItems(
        listener: MenuItemViewHolder.Listener?,
        interaction: MenuItemViewHolder.Interaction?,
        isCart: Boolean,
    ): ArrayList<Any?> = arrayListOf(MenuItemRenderer(if (isCart) null else listener, interaction))

    private class MenuItemRenderer(
        val listener: MenuItemViewHolder.Listener?,
        val interaction: MenuItemViewHolder.Interaction?,
    ) : BaseViewRenderer<MenuItemData>(MenuItemData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            MenuItemViewHolder(ImageView(parent.context), listener).also { it.interaction = interaction }

        override fun bindView(item: MenuItemData, holder: RecyclerView.ViewHolder) {
            (holder as MenuItemViewHolder).bind(item)
        }
    }
}
