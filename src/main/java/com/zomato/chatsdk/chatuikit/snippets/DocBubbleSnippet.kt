package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData

/** A chat message holding a document; a tap opens it, or downloads it first. */
class DocBubbleSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The document: its key, where it lives (a URL or a path), its message and its shown name. */
    class DocData(
        val key: String? = null,
        val path: String? = null,
        val internalMessageId: String? = null,
        val displayFileName: TextData? = null,
        var isDownloading: Boolean = false,
    )

    interface Listener {
        /** The local copy of the document [key], if there is one. */
        fun getLocalPath(key: String): String?
        fun startDownload(internalMessageId: String?, path: String?, key: String?)
        fun openFile(key: String, fileName: String)
        fun openDocument(key: String)
    }

    var docData: DocData? = null
    var listener: Listener? = null
    val progressView = ProgressBar(context).also { it.visibility = View.GONE; addView(it) }

    init {
        setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 21))
    }

    fun setDownloading(isDownloading: Boolean) {
        progressView.visibility = if (isDownloading) View.VISIBLE else View.GONE
    }
}
