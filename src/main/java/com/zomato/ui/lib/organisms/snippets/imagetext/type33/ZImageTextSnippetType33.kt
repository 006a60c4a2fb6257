package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * An image-text snippet with an icon at its top right; a tap on the icon is tracked and handed to the [listener].
 * Each data set on it counts as an impression.
 */
class ZImageTextSnippetType33 @JvmOverloads constructor(context: Context, var listener: ImageTextType33Listener? = null) :
    FrameLayout(context) {

    var data: ImageTextSnippetDataType33? = null
        private set
    val container = LinearLayout(context).also { it.id = R.id.snippet_container; addView(it); it.setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this, 7)) }
    val title = ZTextView(context).also { container.addView(it) }
    val topRightIcon = View(context).also { it.setOnClickListener(MultiTargetClickListener(this, 27)); container.addView(it) }

    fun setData(data: ImageTextSnippetDataType33?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.title)
        data?.let { listener?.onImageTextSnippetType33Impression(it) }
    }

    fun setInteraction(listener: ImageTextType33Listener?) {
        this.listener = listener
    }
}
