/*
 * Checks the type-57 image-text card in two ways: rendered in the home list with two media items,
 * and built directly with one item. In the first case the card shows a carousel gallery instead of
 * its single image, and in the second the image, texts and rating are bound. The carousel test
 * installs an AtomicLibInit provider whose dispatcher records each trackClick and taps the
 * gallery. It then inspects the started activity, the fields the tap changed on the data object
 * and the tracking rows sent. tearDown clears that process-wide provider after every test, so a
 * recorder never carries over into the next one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.ContextThemeWrapper
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.utils.rv.viewrenderer.homeList
import com.zomato.ui.lib.utils.rv.viewrenderer.rowView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class V2ImageTextSnippetViewTest {
    /**
     * Wraps the test application in the app theme so that the view built directly in the second
     * test can resolve its themed attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @After
    fun tearDown() {
        // Runs after each test even when an assertion failed midway, so the global provider is
        // always reset.
        AtomicLibInit.provider = null
    }

    /**
     * Builds one carousel item whose media is an "image" with the given URL and a deeplink action;
     * tracking defaults to null, which both tests keep.
     */
    private fun image(url: String, action: String, tracking: List<TrackingData>? = null) =
        V2ImageTextMediaItem(V2ImageTextMediaContent("image", ImageData(url)), ActionItemData("deeplink", action), tracking)

    @Test
    fun carouselTapOpensTheRestaurantWithTheItemsActionAndStopsScrolling() {
        val snippetTracking = listOf(TrackingData("res_card"))
        val data = V2ImageTextSnippetDataType57(
            title = TextData("Cafe"),
            mediaCarousel = listOf(image("a", "open_a"), image("b", "open_b")),
            secondaryClickAction = ActionItemData("secondary"),
            carouselData = V2ImageTextCarouselData(true),
            enableScrolling = true,
            trackingDataList = snippetTracking,
        )
        // the home's tab shows the card and hears its carousel's taps
        val view = rowView(homeList(data), 0) as V2ImageTextSnippetView
        // Each trackClick call appends its tracking data here, so a single element below proves
        // exactly one click was reported.
        val tracked = ArrayList<BaseTrackingData?>()
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    tracked.add(trackingData)
                }
            }
            override fun logException(e: Throwable) {}
        }

        // With two media items the single-image view stays hidden; the one-item test below expects
        // it visible.
        assertEquals(View.GONE, view.findViewById<View>(R.id.image).visibility)
        // single() fails on zero or on two galleries, so the card must hold exactly one
        // CarouselGalleryView as a direct child.
        val gallery = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<CarouselGalleryView>().single()
        assertEquals(2, gallery.itemCount)
        gallery.performClick()
        // Runs the work posted by the tap before the started activity and the data are read.
        ShadowLooper.idleMainLooper()

        // The tap opens the first item's action, "open_a", not the second item's "open_b".
        assertEquals("open_a", shadowOf(view.context as android.app.Activity).nextStartedActivity.dataString)
        // The tap switches scrolling and auto-scroll off on the data object itself, so a later
        // rebind of the same data keeps them off.
        assertEquals(false, data.enableScrolling)
        assertEquals(false, data.carouselData?.shouldAutoScroll)
        // the item had no tracking rows: the snippet's are sent
        assertEquals(snippetTracking, tracked.single()?.trackingDataList)
        // After the tap the first item holds the snippet's tracking list as its own.
        assertEquals(snippetTracking, data.mediaCarousel!![0].trackingDataList)
    }

    @Test
    fun singleImageCardBindsItsImageTextsRatingAndHidesAMissingTag() {
        // Built straight from the themed context, outside the home list, so only binding is
        // checked here.
        val view = V2ImageTextSnippetView(context, null)
        view.setData(
            V2ImageTextSnippetDataType57(
                title = TextData("Cafe"),
                subtitle = TextData("Italian"),
                mediaCarousel = listOf(image("https://img/one.png", "open")),
                ratingData = RatingData(value = 4.0),
            ),
        )
        val image = view.findViewById<View>(R.id.image)
        assertEquals(View.VISIBLE, image.visibility)
        // The image view's content description equals the bound URL, which gives the test a
        // readable handle on which image was set.
        assertEquals("https://img/one.png", image.contentDescription)
        assertEquals("Cafe", view.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals("Italian", view.findViewById<android.widget.TextView>(R.id.tv_subtitle).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rating_snippet).visibility)
        // No tag data was given, so the tag layout is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tag_layout).visibility)
        // A single media item means no gallery is added among the card's children.
        assertFalse((0 until view.childCount).any { view.getChildAt(it) is CarouselGalleryView })
    }
}
