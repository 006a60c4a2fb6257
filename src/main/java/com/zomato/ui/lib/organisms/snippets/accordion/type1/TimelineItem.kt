package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

/** One step of a timeline; [item] is what the step shows (a button for tappable steps). */
class TimelineItem(val item: Any? = null) : Serializable
