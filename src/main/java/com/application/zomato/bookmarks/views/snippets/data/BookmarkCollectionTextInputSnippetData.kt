package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The name field of a bookmark collection: its title and the text typed so far. */
class BookmarkCollectionTextInputSnippetData(val title: TextData? = null, var text: String? = null) : UniversalRvData, Serializable
