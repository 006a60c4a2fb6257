package com.zomato.ui.lib.organisms.snippets.interactions

/** Hears of taps on a snippet; the snippet casts it to the callback kind it needs. */
interface SnippetInteraction
