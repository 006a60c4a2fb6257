package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** One choice of a feedback rating row. */
class FeedbackRateItem(val rating: Int? = null, val text: String? = null) : Serializable
