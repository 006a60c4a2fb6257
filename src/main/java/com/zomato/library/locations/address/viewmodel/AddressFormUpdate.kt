package com.zomato.library.locations.address.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A change of the address form: its rows now ([items]) and the positions that changed ([changes]). */
class AddressFormUpdate(val items: List<UniversalRvData>, val changes: List<Change>) {
    /** One changed row, by position. */
    class Change(private val position: Int) {
        fun getPosition(): Int = position
    }
}
