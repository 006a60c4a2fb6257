package com.zomato.crystal.util

/** Called when the blocker on screen is done, so the next one can show. */
interface ImageSnippetClickHandler {
    fun finishCurrent()
}
