/*
 * A single Robolectric test that walks WriteReviewFragment's list: grid span sizes, the tags
 * title's "see all" link following the view model's hideSeeAll, a picked rating reaching the
 * tracker's uiState, and the photo row's preview and remove clicks. The list and the photo row are
 * measured and laid out by hand at fixed sizes, so view holders are bound at the positions the
 * test reads.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WriteReviewFragmentTest {

    /**
     * Asks for half the grid's span count: with 12 spans, totalSpanCount / 2 = 6.
     */
    private class Half : UniversalRvData, SpanLayoutData {
        override fun getItemSpan(totalSpanCount: Int) = totalSpanCount / 2
    }

    @Test
    fun reviewPageShowsItsRowsOnTheGridKeepsTheRatingAndPreviewsPhotos() {
        val activity = Robolectric.buildActivity(WriteReviewActivity::class.java).setup().get()
        val fragment = activity.fragment
        val lookup = (fragment.binding!!.reviewList.layoutManager as GridLayoutManager).spanSizeLookup
        assertTrue(fragment.adapter!!.getItem(1) is WriteReviewFragment.ReviewInputData)
        // The review input row at position 1 takes the full 12 spans.
        assertEquals(12, lookup.getSpanSize(1))
        // The tags title row shows its "see all" link only while tags are served.
        val list = fragment.binding!!.reviewList
        // Lays the list out at 500 × 800 px so position 0 has a bound TitleVH to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 800)
        val title = list.findViewHolderForAdapterPosition(0) as TitleVH
        fragment.viewModel!!.hideSeeAll.value = false
        assertEquals(View.VISIBLE, title.seeAllTV.visibility)
        fragment.viewModel!!.hideSeeAll.value = true
        assertEquals(View.GONE, title.seeAllTV.visibility)
        // After this, position 0 holds Half and gets 12 / 2 = 6. Position 5, beyond the two items
        // set here, still gets the full 12.
        fragment.adapter!!.setData(listOf(Half(), object : UniversalRvData {}))
        assertEquals(6, lookup.getSpanSize(0))
        assertEquals(12, lookup.getSpanSize(5))

        fragment.binding!!.reviewBox!!.pickRating(4)
        // Picking 4 stars in the review box shows in the tracker as UiState(4, true).
        assertEquals(WriteReviewTracker.UiState(4, true), fragment.tracker!!.uiState.value)

        val photos = fragment.binding!!.photosRow
        // The adapter's data list is changed directly, so notifyDataSetChanged is needed before
        // the row shows both photos.
        photos.adapter.data.addAll(listOf("p1.jpg", "p2.jpg"))
        photos.itemsAdapter.notifyDataSetChanged()
        val row = photos.getChildAt(0) as RecyclerView
        row.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 500, 200)
        row.getChildAt(1).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, preview.component!!.className)
        // Clicking the second photo opens the preview at index 1.
        assertEquals(1, preview.getIntExtra(MediaPreviewActivity.EXTRA_POSITION, -1))
        // A photo's remove button drops it from the row (ClickDispatcher 24).
        (row.getChildAt(0) as com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow).removeButton.performClick()
        // Removing the first photo leaves only "p2.jpg" in the adapter's data list.
        assertEquals(listOf("p2.jpg"), photos.adapter.data)
    }
}
