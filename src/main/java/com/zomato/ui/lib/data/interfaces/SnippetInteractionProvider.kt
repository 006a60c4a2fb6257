package com.zomato.ui.lib.data.interfaces

/** Supplies snippet callbacks to a screen. */
interface SnippetInteractionProvider
