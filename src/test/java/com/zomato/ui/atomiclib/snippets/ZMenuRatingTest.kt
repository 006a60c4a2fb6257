/*
 * Checks how ZMenuRating draws RatingData and BarRatingData onto its five star views. It covers
 * whole and partial fills, star colour from the data or the theme, star size, rating and subtitle
 * text visibility, and the container styling that bar data asks for. The stars helper fetches the
 * star views in order one to five, so list index i is star i+1.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZMenuRatingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Returns the star views in order one to five, so the fill list can be indexed by position.
     */
    private fun ZMenuRating.stars() = listOf(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five).map { findViewById<RatingItemV4>(it) }

    @Test
    fun ratingDataFillsWholeAndPartStarsAndBindsTexts() {
        val view = ZMenuRating(context)
        // The asserted fills match the value minus the star's index, clamped to 0 to 1. For 3.4
        // that gives 1, 1 and 1 for stars one to three, 0.4 for star four and 0 for star five.
        view.setRatingData(RatingData(value = 3.4, tagSize = RATING_DIMEN_TYPES.SIZE_400, tagText = TextData("3.4"), subtitle = TextData("")))
        val fills = view.stars().map { it.fillPercentage }
        assertEquals(listOf(1.0, 1.0, 1.0), fills.take(3))
        // A tolerance is needed because 3.4 minus 3 is not exactly 0.4 in floating point.
        assertEquals(0.4, fills[3], 1e-9)
        assertEquals(0.0, fills[4], 1e-9)
        // no colour in the data: the theme's themeColor400
        assertEquals(context.getColor(R.color.sushi_green_400), view.stars()[0].filledColor)
        // SIZE_400 sets each star's width to the star_rating_size_400 dimension.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.star_rating_size_400), view.stars()[0].layoutParams.width)
        val text = view.findViewById<TextView>(R.id.ratingText)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("3.4", text.text.toString())
        // An empty subtitle text hides the whole subtitle container.
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitleContainer).visibility)
    }

    @Test
    fun barRatingColoursStarsAndStylesTheContainerItNames() {
        val view = ZMenuRating(context)
        val red = ColorData(hex = "#FF0000")
        view.setRatingData(BarRatingData(value = 5.0, starColor = red, containerBorderColor = red, subtitle = TextData("good"), shouldUnderline = true))
        // A value of 5.0 fills all five stars, in the data's red given as an ARGB int.
        assertTrue(view.stars().all { it.filledColor == 0xFFFF0000.toInt() && it.fillPercentage == 1.0 })
        // A border colour in the data turns the stars container background into a
        // GradientDrawable. With a subtitle and shouldUnderline, the separator shows.
        assertTrue(view.findViewById<View>(R.id.stars_container).background is GradientDrawable)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.separator).visibility)
        // Bar data without tag text leaves ratingText INVISIBLE rather than GONE, so it keeps its
        // layout space.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.ratingText).visibility)

        // Rebinding plain bar data with value 0 must empty every star. The view itself is expected
        // to have no background.
        view.setRatingData(BarRatingData(value = 0.0))
        assertTrue(view.stars().all { it.fillPercentage == 0.0 })
        assertNull(view.background)
    }
}
