/*
 * Robolectric tests for RestaurantActivity and ZMenuGallery. The first serves one restaurant page
 * through serveApi, waits on the main thread with awaitMain until the tabs replace the collapsing
 * toolbar, then clicks rows: phone, rating, the two upload starters and the back control. The
 * second checks that the gallery's call button hides after CALL_BUTTON_DURATION.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PhoneNumberViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressVH
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingVH
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestaurantActivityTest {

    @Test
    fun restaurantPageShowsItsRowsAndItsBackLeaves() {
        // The phone number "100" should become a tel: link, and rating_info_action a deep link.
        // The first user action button has type 1 with bookmarked true, the second type 3.
        val server = com.application.zomato.app.serveApi("""{"tabs":{"items":[{"id":"menu"}]},"phone_number":"100",""" +
            """"rating_info_action":{"type":"deeplink","data":{"url":"zomato://rating_info"}},"user_action_buttons":[{"type":1,"data":{"bookmarked":true}},{"type":3}]}""")
        val page = Robolectric.buildActivity(RestaurantActivity::class.java, Intent().putExtra("res_id", 7)).setup().get()
        // Its tabs load by the restaurant's id and show in place of the collapsing toolbar; its rows come with them.
        com.application.zomato.app.awaitMain { page.restaurantFragment!!.collapsingToolbarLayout!!.visibility == View.GONE }
        assertEquals(View.VISIBLE, page.restaurantFragment!!.tabSnippetView!!.visibility)
        // takeRequest returns the first request received. Cutting at the first "&" compares only
        // the path and res_id, taken from the Int extra 7.
        assertEquals("/restaurant/page?res_id=7", server.takeRequest().path!!.substringBefore("&"))
        // The server can stop here because the page's rows were already built from the response.
        server.shutdown()
        val rows = page.restaurantFragment!!.rowHolders
        // A served bookmark button's data is read as a bookmark's.
        assertFalse(page.restaurantFragment!!.userActionButtons[0].shouldBookmark())
        rows.filterIsInstance<PhoneNumberViewHolder>().single().itemView.performClick()
        assertEquals("tel:100", shadowOf(page).nextStartedActivity.dataString)
        rows.filterIsInstance<RatingVH>().single().itemView.performClick()
        assertEquals("zomato://rating_info", shadowOf(page).nextStartedActivity.dataString)
        // The action bar's photo button and the progress row start uploads (the app sets the kit up at start).
        val progressRow = rows.filterIsInstance<UploadProgressVH>().single().itemView
        val rowsView = progressRow.parent as android.view.ViewGroup
        UploadManager.getInstance().uploads.clear()
        // Uploads are recorded in click order: this last child of the rows view adds the
        // "res_page" upload, then the progress row adds "restaurant".
        rowsView.getChildAt(rowsView.childCount - 1).performClick()
        progressRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UploadManager.Upload("res_page", "", 1, true), UploadManager.Upload("restaurant", "", 1, true)), UploadManager.getInstance().uploads)
        (page.findViewById<View>(com.application.zomato.R.id.restaurant_content).parent as android.view.ViewGroup).getChildAt(0).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun menuGalleryShowsItsCallButtonForAWhile() {
        val gallery = Robolectric.buildActivity(ZMenuGallery::class.java).setup().get()
        val image = gallery.menuImageView!!
        assertEquals(View.VISIBLE, image.callButton.visibility)
        image.performClick()
        // Tapping the image leaves the gallery on page 0.
        assertEquals(0, gallery.currentPage)
        // Idling for exactly CALL_BUTTON_DURATION is enough for the call button to be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ZMenuGallery.CALL_BUTTON_DURATION))
        assertEquals(View.GONE, image.callButton.visibility)
    }
}
