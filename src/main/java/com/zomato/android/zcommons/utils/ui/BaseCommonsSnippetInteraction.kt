package com.zomato.android.zcommons.utils.ui

/** Snippet callbacks a module supplies for a screen. */
open class BaseCommonsSnippetInteraction
