package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** Hears taps on a type 2 crystal snippet: the whole snippet, its left image and its three buttons. */
interface CrystalSnippetInteraction {
    fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData)
    fun onLeftImageClicked(data: CrystalSnippetDataType2?)
    fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2?)
    fun onCrystalSnippetType2MiddleButtonClicked(data: CrystalSnippetDataType2?)
    fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2?)
}
