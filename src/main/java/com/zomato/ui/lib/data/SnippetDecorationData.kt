package com.zomato.ui.lib.data

/** How one snippet of a list is decorated (no provider in the app gives one yet). */
class SnippetDecorationData
