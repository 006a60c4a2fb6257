/*
 * A frame view that holds an optional item in a public field. Its tap listener is set once in
 * init, built from the view and a fixed number, whatever the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.language.sideProfile.TaggedClickListener
import java.io.Serializable

/** An image-text snippet; a tap hands its data to the [Listener]. */
class ImageTextType8View(context: Context, var listener: Listener? = null) : FrameLayout(context) {

    interface Listener {
        fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    }

    var data: ImageTextSnippetDataType8? = null

    init {
        setOnClickListener(TaggedClickListener(this, 26))
    }
}

/**
 * Its only field is an optional click action.
 */
class ImageTextSnippetDataType8(val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
