package com.zomato.dining.commons

/**
 * The view renderers of the dining pages' snippets; their clicks go to [interaction]. None of the dining
 * snippet renderers is in this repository yet, so rows render empty.
 */
fun getDiningSnippetRenderers(interaction: Any?): List<Any?> = emptyList()
