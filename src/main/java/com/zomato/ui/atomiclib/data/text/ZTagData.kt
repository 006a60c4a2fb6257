package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData

/**
 * A tag ready for a ZTag; empty when the tag or its text is missing.
 */
class ZTagData private constructor(val tagData: TagData?, val defaultColorRes: Int = 0) {
    val text: String?
        get() = tagData?.tagText?.text

    companion object {
        fun create(tagData: TagData?): ZTagData = ZTagData(tagData)

        /** A tag that is filled with [defaultColorRes] when it has no colour of its own. */
        fun create(tagData: TagData?, defaultColorRes: Int): ZTagData = ZTagData(tagData, defaultColorRes)

        /** A tag filled with [bgColorRes] when it has no colour of its own ([textColorRes], [borderWidth] as the view draws them). */
        fun create(tagData: TagData?, textColorRes: Int, bgColorRes: Int, borderWidth: Int): ZTagData = ZTagData(tagData, bgColorRes)
    }
}
