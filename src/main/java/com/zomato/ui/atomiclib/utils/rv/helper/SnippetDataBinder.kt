package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A view that shows one model; null means nothing to bind.
 */
interface SnippetDataBinder<T> {
    fun setData(data: T?)
}
