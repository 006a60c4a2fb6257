package com.zomato.ui.atomiclib

import com.application.zomato.R

/** The styleable attribute arrays the atomic views read, indexed as the views read them. */
object AtomStyleables {
    /** 0 star spacing, 1 star size, 2 tag colour, 3 text size, 4 size preset, 5 default colour, 6 filled colour. */
    @JvmField
    val ZMenuRating: IntArray = R.styleable.ZMenuRating
}
