package com.google.android.gms.internal.vision

import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** The binder of a plain separator row (the app's own, under a shrunk name): a separator shows no item data. */
class o3 : ItemBinder {
    override fun setItem(item: Any?) {}
}
