package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener
import java.io.Serializable

/** An image-text snippet; a tap hands its data to the [Listener]. */
class ZV2ImageTextSnippetType58(context: Context, val listener: Listener?) : TextView(context) {

    class Data(val title: String? = null, val bottomContainer: BottomContainer? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable

    class BottomContainer(val buttonData: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : Serializable

    interface Listener {
        fun v2ImageTextSnippetType58Click(data: Data?)

        /** The snippet's bottom button was tapped. */
        fun v2ImageTextSnippetType58ButtonClick(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) {}
    }

    var data: Data? = null

    init {
        setOnClickListener(MultiTargetClickListener(this, 29))
    }

    /** The snippet's bottom button, laid out by its parent: a tap is tracked and handed to the [Listener]. */
    fun bindBottomButton(button: android.view.View) {
        button.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 28))
    }
}
