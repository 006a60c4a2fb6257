package com.zomato.ui.lib.organisms.snippets.imagetext.type33

/** Hears the type 33 snippet: body, cross and top-right taps, and each time it is shown. */
interface ImageTextType33Listener {
    fun onImageTextSnippetType33Clicked(imageTextSnippetDataType33: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Impression(imageTextSnippetDataType33: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33TopRightButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33)
}
