package com.zomato.gamification.trivia.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A trivia toolbar button: its icon and its action. */
data class TriviaButtonData(val iconCode: String? = null, val clickAction: ActionItemData? = null) : Serializable
