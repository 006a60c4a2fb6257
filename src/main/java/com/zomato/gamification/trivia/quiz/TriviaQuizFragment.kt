package com.zomato.gamification.trivia.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The trivia quiz screen. When the quiz's time is up its controller stops and the quiz is finished. */
class TriviaQuizFragment : Fragment() {
    companion object {
        @JvmField
        val INIT_MARKER = 0
    }

    /** Runs the quiz's questions. */
    class QuizController {
        var isRunning = true
            private set

        fun stop() {
            isRunning = false
        }
    }

    /** The quiz's state: whether it is finished. */
    class QuizViewModel : ViewModel() {
        val quizFinishedLD = MutableLiveData<Boolean>()

        fun onQuizFinished() {
            quizFinishedLD.value = true
        }
    }

    var quizController: QuizController? = QuizController()

    fun getViewModel(): QuizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)

    /** The quiz's time ran out: it finishes on the next frame. */
    fun onQuizTimeUp() {
        view?.post(androidx.camera.core.DispatchingRunnable(this, 14))
    }
}
