package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** An image-text snippet whose subtitle is cut to the lines left beside the image after layout. */
class ZImageTextSnippetType3(context: Context) : LinearLayout(context) {
    val subtitleView = TextView(context)

    /** Lines the subtitle may take. */
    var subtitleMaxLines = 2

    fun setSubtitleLines(lines: Int) {
        subtitleMaxLines = lines
        post(androidx.camera.core.TargetRunnable(this, 20))
    }

    init {
        addView(subtitleView)
    }

    /** The snippet's data: the lines its subtitle may take. */
    class Data(val subtitleMaxLines: Int? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    companion object {
        @JvmStatic
        fun handlePostedUpdate(snippet: ZImageTextSnippetType3) {
            snippet.subtitleView.maxLines = snippet.subtitleMaxLines
        }
    }
}
