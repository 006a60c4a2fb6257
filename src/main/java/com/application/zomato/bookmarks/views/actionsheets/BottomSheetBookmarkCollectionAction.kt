package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import android.widget.EditText
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bookmark collection action sheet; its messages show as toasts (DispatchingObserver kind 0). */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment() {

    /** The collection name field: it shows the input data it is bound to. */
    class TextInputHolder(val containerView: View, private val input: EditText) {
        var data: BookmarkCollectionTextInputSnippetData? = null
            private set

        fun bind(data: BookmarkCollectionTextInputSnippetData) {
            this.data = data
            input.hint = data.title?.text
            input.setText(data.text)
        }
    }

    var bookmarkHolder: TextInputHolder? = null

    companion object
}
