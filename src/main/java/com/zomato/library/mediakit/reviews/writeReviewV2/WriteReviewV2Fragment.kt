package com.zomato.library.mediakit.reviews.writeReviewV2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.user.profile.viewHolder.ViewHolderClickListener
import com.google.gson.Gson
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.api.ReviewsService
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import kotlinx.coroutines.launch

/**
 * The review page of an order (argument "order_id"; "res_id" and "res_name" name its restaurant): a row per ordered
 * item, whose rating action goes to [listener].
 */
class WriteReviewV2Fragment : Fragment() {

    /** Hears an ordered item's rating action. */
    interface Listener {
        fun onWriteReviewClicked(item: DeliveryOrderItemData)
    }

    /** Opens the write-review page of the order's restaurant. */
    var listener: Listener? = object : Listener {
        override fun onWriteReviewClicked(item: DeliveryOrderItemData) {
            startActivity(Intent(requireContext(), WriteReviewActivity::class.java).putExtras(arguments ?: Bundle()))
        }
    }

    var itemsView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { itemsView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val items = try {
                RetrofitHelper.createService(ReviewsService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
                    .getOrderItems(arguments?.getString("order_id")).body()?.items
            } catch (e: Exception) {
                null
            }
            items.orEmpty().forEach { item ->
                itemsView?.addView(TextView(view.context).apply {
                    setText(R.string.write_review_rate_item)
                    setOnClickListener(ViewHolderClickListener(7, readRatingData(item), this@WriteReviewV2Fragment))
                })
            }
        }
    }

    companion object {
        /** The click action type whose data is a [CrystalDeliveryRatingClickActionData]. */
        const val RATING_ACTION = "crystal_delivery_rating"

        /** [item], with its rating action's data (read by the parser as a map) as a [CrystalDeliveryRatingClickActionData]. */
        private fun readRatingData(item: DeliveryOrderItemData): DeliveryOrderItemData = item.apply {
            clickAction?.takeIf { it.actionType == RATING_ACTION }?.let {
                it.actionData = Gson().run { fromJson(toJsonTree(it.actionData), CrystalDeliveryRatingClickActionData::class.java) }
            }
        }
    }
}
