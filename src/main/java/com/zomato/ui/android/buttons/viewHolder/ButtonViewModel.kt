/*
 * Keeps the most recently bound ButtonItem and an optional listener, which ButtonClickListener
 * reads on every tap.
 */
package com.zomato.ui.android.buttons.viewHolder

import com.zomato.ui.atomiclib.utils.rv.ItemBindable

class ButtonViewModel(@JvmField val listener: ButtonActionListener?) : ItemBindable<ButtonItem> {

    @JvmField
    var item: ButtonItem? = null

    override fun setItem(item: ButtonItem) {
        this.item = item
    }
}
