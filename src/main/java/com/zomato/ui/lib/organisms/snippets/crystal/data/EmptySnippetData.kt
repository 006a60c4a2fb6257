package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A blank spacer snippet; [shouldRemoveOffset] drops its default offset. */
class EmptySnippetData(var shouldRemoveOffset: Boolean? = null) : UniversalRvData, java.io.Serializable
