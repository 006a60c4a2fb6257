package com.zomato.ui.lib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One snippet of a server response: its data and how it is laid out. */
open class SnippetResponseData(
    var snippetData: UniversalRvData? = null,
    var snippetConfig: SnippetConfig? = null,
) : java.io.Serializable

/** Layout hints that come with a snippet. */
class SnippetConfig(
    var shouldHide: Boolean? = null,
    var shouldRemoveOffset: Boolean? = null,
    var topSeparator: SnippetConfigSeparator? = null,
    var bottomSeparator: SnippetConfigSeparator? = null,
) : java.io.Serializable

/** A separator drawn above or below a snippet; its row is [snippetConfigSeparatorType]. */
class SnippetConfigSeparator(var snippetConfigSeparatorType: SnippetConfigSeparatorType? = null) : java.io.Serializable

/** The separator row placed in a list. */
class SnippetConfigSeparatorType(var type: String? = null) : UniversalRvData, java.io.Serializable

/** A list row that carries its snippet's config. */
interface SnippetConfigHolder {
    val snippetConfig: SnippetConfig?
}
