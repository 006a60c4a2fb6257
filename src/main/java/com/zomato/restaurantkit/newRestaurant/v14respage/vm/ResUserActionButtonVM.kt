/*
 * Observable view model for one button of the restaurant page's user action bar. It holds the
 * button's model, which may carry bookmark data, and a single click listener built with this view
 * model for the layout to bind. [interaction] is given at construction and [bookmarkListener] is
 * set later; both are nullable.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import androidx.databinding.BaseObservable
import com.application.zomato.activities.DispatchClickListener
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/** A button of the restaurant page's user action bar; [clickListener] is bound to the button's view. */
class ResUserActionButtonVM(var userActionButton: UserActionButton?, val interaction: Interaction?) : BaseObservable() {

    interface Interaction {
        fun onUserActionClicked(actionItemData: ActionItemData, type: Int?)
        fun onBookmarkClicked(source: Int, bookmarked: Boolean, trigger: String, clickAction: ActionItemData?)
        fun openRatingFlow(source: String, rating: Double)
        fun openPhotoFlow(requestCode: Int, source: String, fromActionBar: Boolean)
        fun onShareClicked()
        fun openBottomSheet(type: BottomSheetType, title: String)
        fun openReviewFlow(source: String)
        fun onMenuClicked(data: UserActionButtonData?)
        fun handleClickAction(actionItemData: ActionItemData?)
    }

    interface BookmarkListener {
        fun onBookmarkUpdated()
    }

    /**
     * Null until a caller assigns it after construction.
     */
    var bookmarkListener: BookmarkListener? = null

    /**
     * Created once per view model, so every bind of the button's view gets the same listener
     * instance.
     */
    val clickListener = DispatchClickListener(this, 26)

    /** A tap bookmarks the restaurant unless it is bookmarked already. */
    fun shouldBookmark(): Boolean = (userActionButton?.data as? BookmarkUserActionButtonData)?.bookmarked != true
}
