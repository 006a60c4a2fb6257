package com.library.zomato.ordering.fab

/** A tap on a row of the floating menu: the listener jumps to the section and the panel closes. */
class FabClickHandler(private val menuFab: MenuFabV2, private val listener: MenuFab.FabClickListener?) {
    fun onItemClicked(item: MenuFab.FabListData, position: Int) {
        listener?.onSubItemSelected(item, position)
        menuFab.views?.reset(null)
    }
}
