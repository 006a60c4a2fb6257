package com.zomato.gamification.trivia.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    /** The quiz's toolbar and its question card. */
    var toolbar: com.zomato.gamification.trivia.views.TriviaToolbar? = null
    var quizView: TriviaQuizView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val quiz = TriviaQuizView(inflater.context).also { quizView = it }
        // The toolbar stands over the quiz.
        return com.zomato.ui.atomiclib.utils.column(com.zomato.gamification.trivia.views.TriviaToolbar(inflater.context).also { toolbar = it }, quiz, fill = quiz)
    }

    /** The trivia page's data and toolbar, and the quiz video's caching state. */
    val pageViewModel: com.zomato.gamification.trivia.generic.TriviaGenericViewModel
        get() = ViewModelProvider(this)[com.zomato.gamification.trivia.generic.TriviaGenericViewModel::class.java]
    val videoViewModel: QuizVideoViewModel
        get() = ViewModelProvider(this)[QuizVideoViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageViewModel.toolbarData.observe(viewLifecycleOwner) { toolbar?.toolbarData = it as? com.zomato.gamification.trivia.views.TriviaToolbar.ToolbarData }
        if (savedInstanceState == null) pageViewModel.loadTrivia()
        // Once the quiz video is fully cached, the question card fades in.
        videoViewModel.videoCachedLiveData.observe(viewLifecycleOwner) { if (it == true) quizView?.buildAnimator(true)?.start() }
    }

    /** The quiz's time ran out: it finishes on the next frame. */
    fun onQuizTimeUp() {
        view?.post(androidx.camera.core.DispatchingRunnable(this, 14))
    }
}
