/*
 * Shows a rating question's tags as one TextView child each, rebuilt from scratch on every setData
 * call, and keeps the last data given so its question id stays readable. Each tag view gets its
 * own click listener built from this view and that tag.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.login.MultiClickListener
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import java.io.Serializable

/** A chat rating question with its tags; a tapped tag is reported with the question's id. */
class ChatQuestionsAndTagsView(context: Context, val interaction: Interaction) : LinearLayout(context) {

    interface Interaction {
        fun onRatingTagClicked(questionId: String, tagId: String?)
    }

    class QuestionsAndTagsData(val questionID: String? = null, val tags: List<RatingTagsData>? = null) : Serializable

    var questionsAndTagsData: QuestionsAndTagsData? = null
        private set

    fun setData(data: QuestionsAndTagsData?) {
        questionsAndTagsData = data
        // Clearing first makes a second call replace the old tags instead of adding to them; null
        // data or null tags leave the view empty.
        removeAllViews()
        data?.tags?.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.text
                setOnClickListener(MultiClickListener(10, this@ChatQuestionsAndTagsView, tag))
            })
        }
    }
}
