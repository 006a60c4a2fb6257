/*
 * Checks the promise-time row: which fields of ImageTextSnippetDataTypePromiseTime show, how taps
 * on the container, the view and the right icon reach TypePromiseTimeListener, and how a press
 * dims a row that has a click action. Each callback appends to taps; the row tap adds "row:" plus
 * the title, so the entries show which handler ran and in what order.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageTextSnippetTypePromiseTimeTest {
    private val taps = mutableListOf<String>()
    /**
     * Shared by both tests; JUnit builds a fresh instance per test, so taps starts empty each
     * time.
     */
    private val listener = object : ImageTextSnippetTypePromiseTime.TypePromiseTimeListener {
        override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime) {
            taps += "row:" + data.titleData?.text
        }
        override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime) {
            taps += "icon"
        }
    }

    @Test
    fun bindsRowAndReportsTaps() {
        val view = ImageTextSnippetTypePromiseTime(RuntimeEnvironment.getApplication(), listener = listener)
        view.setData(
            ImageTextSnippetDataTypePromiseTime(
                titleData = TextData("Arriving in 12 mins"),
                subtitle2Data = TextData("On time"),
                subtitle2RightIcon = IconData("e901"),
                clickAction = ActionItemData("open_eta"),
            )
        )
        val b = view.binding
        assertEquals("Arriving in 12 mins", b.title.text.toString())
        // No subtitle or left image data is given, so both stay GONE.
        assertEquals(View.GONE, b.subtitle.visibility)
        assertEquals(View.GONE, b.leftImage.visibility)
        // A tap on the container and a tap on the view itself each report the row, so "row:"
        // appears twice before "icon".
        b.container.performClick()
        view.performClick()
        b.subtitle2RightIcon.performClick()
        assertEquals(listOf("row:Arriving in 12 mins", "row:Arriving in 12 mins", "icon"), taps)
    }

    @Test
    fun pressDimsRowWithActionAndAnimationOnlyLeftImagePlays() {
        val view = ImageTextSnippetTypePromiseTime(RuntimeEnvironment.getApplication(), listener = listener)
        view.setData(
            ImageTextSnippetDataTypePromiseTime(
                titleData = TextData("Rider assigned"),
                leftImageData = ImageData(animationData = AnimationData("https://example.invalid/rider.json")),
                clickAction = ActionItemData("open_eta"),
            )
        )
        val b = view.binding
        // The down and up events use the same timestamp and the same point inside the container.
        val t = SystemClock.uptimeMillis()
        b.container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // While pressed, a row with a click action is dimmed to 0.7 alpha; the release restores it
        // to 1.
        assertEquals(0.7f, b.container.alpha, 0.001f)
        b.container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(1f, b.container.alpha, 0.001f)
        // The press-and-release pair also counts as one tap on the row.
        assertEquals(listOf("row:Rider assigned"), taps)

        // With only animation data, the left image shows its lottie view and hides its plain image
        // view.
        assertEquals(View.VISIBLE, b.leftImage.visibility)
        assertEquals(View.VISIBLE, b.leftImage.lottieAnimationView.visibility)
        assertEquals(View.GONE, b.leftImage.imageView.visibility)
    }
}
