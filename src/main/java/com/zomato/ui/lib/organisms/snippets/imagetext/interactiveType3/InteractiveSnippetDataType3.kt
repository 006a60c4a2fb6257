package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The interactive part shown inside a selectable snippet. */
class InteractiveSnippetDataType3(@SerializedName("title") var title: TextData? = null) : Serializable
