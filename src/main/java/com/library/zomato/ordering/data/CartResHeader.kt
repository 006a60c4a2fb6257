package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The restaurant header at the top of the cart: its name and its bottom button. */
class CartResHeader(val title: String? = null, val bottomButton: ButtonData? = null, val toggleButton: com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData.FilterRadioSnippetData? = null) : Serializable
