package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.app.answerOnMain
import androidx.fragment.app.Fragment

/** Writes a feed post; its host hears once the post is submitted. */
class FeedPostFragment : Fragment() {

    /** Each submitted post: whether the info popup is to be shown. */
    val postSubmittedLD = MutableLiveData<Boolean?>()

    /** Implemented by the host that is told when a post went out. */
    interface PostSubmitListener {
        fun onPostSubmitted()
    }

    /** A submitted post's answer: whether the info popup is to be shown. */
    class PostAnswer(@com.google.gson.annotations.SerializedName("show_info_popup") val showInfoPopup: Boolean? = null)

    /** Submits a post on the app's network client. */
    interface PostService {
        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST("feed/post")
        fun submit(@retrofit2.http.Field("text") text: String): retrofit2.Call<PostAnswer>
    }

    /** The post's text. */
    var postText: android.widget.EditText? = null

    /** The post's text, and the button that submits it. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            postText = android.widget.EditText(inflater.context).also { addView(it) }
            addView(android.widget.Button(inflater.context).apply { setText(com.application.zomato.R.string.post); setOnClickListener { submitPost() } })
        }

    /** Submits the typed post; its answer says whether the info popup shows. */
    fun submitPost() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(PostService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .submit(postText?.text.toString()).answerOnMain { postSubmittedLD.value = it.showInfoPopup ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postSubmittedLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 27))
    }
}
