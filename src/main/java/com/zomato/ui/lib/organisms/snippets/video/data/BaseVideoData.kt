package com.zomato.ui.lib.organisms.snippets.video.data

/** A video snippet's server data: the video's url and how to play it. */
open class BaseVideoData(val url: String? = null, val snippetVideoConfig: SnippetVideoConfig? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** How a snippet's video plays: with sound (1) or muted. */
class SnippetVideoConfig(val hasAudio: Int? = null)
