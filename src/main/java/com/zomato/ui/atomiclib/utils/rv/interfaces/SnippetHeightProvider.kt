package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A row view that tells its own snippet height (null: its measured height counts). */
interface SnippetHeightProvider {
    val snippetHeight: Int?
}
