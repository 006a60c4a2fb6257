package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

/** A rating snippet's state. */
open class RatingSnippetType1State
