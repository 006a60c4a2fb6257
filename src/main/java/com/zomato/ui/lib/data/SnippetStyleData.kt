package com.zomato.ui.lib.data

import java.io.Serializable

/** How one snippet is styled. */
class SnippetStyleData : Serializable
