package com.library.zomato.ordering.leaderboard

import androidx.appcompat.app.AppCompatActivity

/** A game's leaderboard. */
class LeaderBoardActivity : AppCompatActivity()
