package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The leaderboard's top header: the icon at its right. */
class LBTopHeaderData(var rightIcon: IconData? = null) : Serializable
