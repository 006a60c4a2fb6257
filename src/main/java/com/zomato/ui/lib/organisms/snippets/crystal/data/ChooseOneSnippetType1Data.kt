package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A "choose one" snippet: its title over the options. */
class ChooseOneSnippetType1Data(val title: TextData? = null) : UniversalRvData, Serializable
