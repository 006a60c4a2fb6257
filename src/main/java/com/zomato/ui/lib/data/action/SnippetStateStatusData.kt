package com.zomato.ui.lib.data.action

/** A snippet's state. */
open class SnippetStateStatusData
