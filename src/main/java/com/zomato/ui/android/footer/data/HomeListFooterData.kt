package com.zomato.ui.android.footer.data

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem

/** The footer row of a home list: the disclaimer, its link and the advertising policy. */
class HomeListFooterData(val disclaimer: String?, val disclaimerUrl: String?, val advertisingPolicy: String?) : RecyclerViewItem {
    override fun getType(): Int = TYPE_FOOTER

    companion object {
        const val TYPE_FOOTER = 999
    }
}
