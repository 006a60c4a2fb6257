package com.zomato.gamification.trivia.quiz

import androidx.fragment.app.Fragment

/** The trivia quiz screen. */
class TriviaQuizFragment : Fragment() {
    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
