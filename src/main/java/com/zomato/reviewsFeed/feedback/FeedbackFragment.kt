package com.zomato.reviewsFeed.feedback

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The feedback form: a list of questions; the list scrolls to a question when asked. */
class FeedbackFragment : Fragment() {

    /** The position of the question to bring into view. */
    val scrollToPositionLD = MutableLiveData<Int?>()

    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            recyclerView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToPositionLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 28))
    }
}
