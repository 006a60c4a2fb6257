/*
 * Gson-mapped FAQ card; a title or question list missing from the payload stays null, and the card
 * serves as a list row.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The FAQ card: a title and its questions with answers. */
class FaqCardData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("qna") val qna: List<Qna>? = null,
) : UniversalRvData, Serializable {
    /**
     * Either side of a question-answer pair may be null.
     */
    class Qna(@SerializedName("question") val question: TextData? = null, @SerializedName("answer") val answer: TextData? = null) : Serializable
}
