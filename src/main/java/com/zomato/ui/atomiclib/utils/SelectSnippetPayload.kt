package com.zomato.ui.atomiclib.utils

/** Rebinds a selectable snippet as selected or not. */
data class SelectSnippetPayload(val isSelected: Boolean)
