package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The trivia quiz's video: how much of it is cached, and whether all of it is. */
class QuizVideoViewModel : ViewModel() {
    /** Percent of the video cached so far. */
    var videoCachingProgress: Float = 0f
    val videoCachedLiveData = MutableLiveData<Boolean>()
}
