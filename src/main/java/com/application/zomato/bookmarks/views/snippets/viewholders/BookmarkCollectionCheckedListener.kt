/*
 * Writes each toggle change into the row's data object. The caller holds that same object, so the
 * sheet's data carries the user's choice.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData

/** The private-collection toggle: the row's data follows the toggle. */
class BookmarkCollectionCheckedListener(
    val data: BookmarkCollectionPrivateSnippetData,
    val binding: BottomSheetBookmarkCollectionAction.Binding,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the data changes here; the toggle's view keeps the state the user set.
        data.isSelected = isChecked
    }
}
