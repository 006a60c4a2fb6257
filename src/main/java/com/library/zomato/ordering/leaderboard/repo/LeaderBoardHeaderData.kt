package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The leaderboard's header with its right button. */
class LeaderBoardHeaderData(val rightButton: ButtonData? = null) : Serializable
