package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The private-collection row of a bookmark collection: its title, description and whether it is switched on. */
class BookmarkCollectionPrivateSnippetData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    var isSelected: Boolean = false,
) : UniversalRvData, Serializable
