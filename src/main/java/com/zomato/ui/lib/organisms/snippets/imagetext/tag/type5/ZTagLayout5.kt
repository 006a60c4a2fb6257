package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.camera2.internal.h0
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData

/** A snippet showing one tag; the tag is applied once the view has been laid out. */
class ZTagLayout5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val tagView = ZTag(context).also { addView(it) }

    interface Listener {
        fun onZTagLayout5Clicked(data: ZTagLayout5Data?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher(this, 1))
    }

    var data: ZTagLayout5Data? = null
        private set

    fun setData(data: ZTagLayout5Data?) {
        this.data = data
        post(h0(this, 13))
    }

    companion object {
        /** Applies the snippet's tag: its text, fill and visibility. */
        @JvmStatic
        fun runPosted(view: ZTagLayout5) {
            val tagData = view.data?.tagData
            view.tagView.visibility = if (tagData?.tagText?.text.isNullOrEmpty()) GONE else VISIBLE
            view.tagView.setData(tagData)
            view.tagView.setBackgroundColorOrGradient(tagData)
        }
    }
}

/** The tag a [ZTagLayout5] shows. */
class ZTagLayout5Data(val tagData: TagData? = null, val rvItemData: Any? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
