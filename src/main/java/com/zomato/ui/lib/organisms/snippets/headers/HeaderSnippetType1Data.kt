package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A page header: its title and the buttons at its right. */
class HeaderSnippetType1Data(val title: String? = null, val rightButtons: List<ButtonData>? = null) : UniversalRvData, Serializable
