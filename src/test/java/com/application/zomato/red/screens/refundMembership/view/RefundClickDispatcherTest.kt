package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RefundClickDispatcherTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun ratingTapKeepsOneChoiceSelectedAndTellsTheListener() {
        val rateView = FeedbackRateView(context)
        val items = listOf(FeedbackRatingViewData(selected = true), FeedbackRatingViewData())
        rateView.ratingItems = items
        items.forEach { rateView.addView(ImageView(context)) }
        val heard = ArrayList<FeedbackRatingViewData>()
        rateView.ratingListener = FeedbackRateView.RatingListener { heard += it }

        RefundClickDispatcher(7, rateView, items[1]).onClick(rateView.getChildAt(1))
        assertEquals(listOf(false, true), items.map { it.selected })
        assertEquals(listOf(items[1]), heard)

        // While clicks are off nothing changes.
        rateView.clickEnabled = false
        RefundClickDispatcher(7, rateView, items[0]).onClick(rateView.getChildAt(0))
        assertEquals(listOf(false, true), items.map { it.selected })
    }

    @Test
    fun checkBoxRowWithoutItsOwnActionOnlyTogglesAndRetryHidesTheFailure() {
        val heard = ArrayList<ActionItemData?>()
        val snippet = ZCheckBoxType3Snippet(context, interaction = object : ZCheckBoxType3Snippet.Interaction {
            override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) { heard += actionItemData }
            override fun onSubtitleIconClicked(actionItemData: ActionItemData) {}
        })
        snippet.currentData = ZCheckBoxType3Snippet.ZCheckBoxType3Data(checkBoxData = ZCheckBoxType3Snippet.CheckBoxData(ActionItemData("toggle")))
        RefundClickDispatcher(15, snippet, null).onClick(snippet)
        assertTrue(snippet.checkBox.isChecked)
        assertTrue(heard.isEmpty())

        snippet.currentData = ZCheckBoxType3Snippet.ZCheckBoxType3Data(clickAction = ActionItemData("open"))
        RefundClickDispatcher(15, snippet, ActionItemData("open")).onClick(snippet)
        assertEquals("open", heard.single()?.actionType)

        var retried = false
        val failure = View(context)
        RefundClickDispatcher(99, { retried = true }, failure).onClick(failure)
        assertTrue(retried)
        assertEquals(View.GONE, failure.visibility)
    }
}
