package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PhoneNumberViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressVH
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingVH
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.time.Duration
import org.junit.Assert.assertEquals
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
        val info = ActionItemData("deeplink", DeeplinkActionData("zomato://rating_info"))
        val server = com.application.zomato.app.serveApi("""{"tabs":{"items":[{"id":"menu"}]}}""")
        val intent = Intent().putExtra(RestaurantFragment.ARG_PHONE, "100").putExtra(RestaurantFragment.ARG_RATING_INFO, info).putExtra("res_id", 7)
            .putExtra(RestaurantFragment.ARG_USER_ACTION_BUTTONS, arrayListOf(UserActionButton(UserActionButton.TYPE_PHOTO)))
        val page = Robolectric.buildActivity(RestaurantActivity::class.java, intent).setup().get()
        // Its tabs load by the restaurant's id and show in place of the collapsing toolbar.
        com.application.zomato.app.awaitMain { page.restaurantFragment!!.collapsingToolbarLayout!!.visibility == View.GONE }
        assertEquals(View.VISIBLE, page.restaurantFragment!!.tabSnippetView!!.visibility)
        assertEquals("/restaurant/page?res_id=7", server.takeRequest().path!!.substringBefore("&"))
        server.shutdown()
        val rows = page.restaurantFragment!!.rowHolders
        rows.filterIsInstance<PhoneNumberViewHolder>().single().itemView.performClick()
        assertEquals("tel:100", shadowOf(page).nextStartedActivity.dataString)
        rows.filterIsInstance<RatingVH>().single().itemView.performClick()
        assertEquals("zomato://rating_info", shadowOf(page).nextStartedActivity.dataString)
        // The action bar's photo button and the progress row start uploads (the app sets the kit up at start).
        val progressRow = rows.filterIsInstance<UploadProgressVH>().single().itemView
        val rowsView = progressRow.parent as android.view.ViewGroup
        UploadManager.getInstance().uploads.clear()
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
        assertEquals(0, gallery.currentPage)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ZMenuGallery.CALL_BUTTON_DURATION))
        assertEquals(View.GONE, image.callButton.visibility)
    }
}
