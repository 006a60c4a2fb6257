package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** A page header: its title and subtitle. */
interface HeaderDataInterface {
    val titleData: TextData?
    val subtitleData: TextData?
}
