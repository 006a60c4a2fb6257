/*
 * Runs one of two deferred tasks, chosen by the mode that each public constructor fixes. Mode 0
 * ends a view fade: it either continues with a callback or hides the view. Mode 1 asks the upload
 * manager to upload for a restaurant page, using a page count read when the task runs.
 */
package com.zomato.android.zcommons.anim

import android.view.View
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl

/**
 * Runnable shared by several call sites; [mode] selects the task and how [target] and [value] are read.
 */
class DispatchingRunnable private constructor(
    val mode: Int,
    val flag: Boolean,
    val target: Any?,
    val value: Any?

) : Runnable {

    /**
     * Mode 0 stores the callback as target and the view as value. With isVisible true, the
     * callback runs; otherwise the view is set to GONE.
     */
    constructor(view: View, animationEndLambda: () -> Unit, isVisible: Boolean) : this(0, isVisible, animationEndLambda, view)

    /**
     * Mode 1 stores the interaction as target and the source tag as value.
     */
    constructor(interaction: RestaurantAdapterInteractionImpl, source: String, flag: Boolean) : this(1, flag, interaction, source)







    override fun run() {
        when (mode) {
            0 -> {
                val runnable = target as () -> Unit
                val view = value as View

                if (flag) {
                    runnable.invoke()
                } else {
                    view.visibility = View.GONE
                }
            }

            else -> {
                val interaction = target as RestaurantAdapterInteractionImpl
                val side = value as String

                // A null interaction or page count means nothing is uploaded.
                interaction.interaction?.pageCount()?.toInt()?.let { pages ->
                    if (side == "source_user_action_bar_res_page") {
                        // The upload is skipped while RestaurantKitInitialiser has no instance.
                        if (RestaurantKitInitialiser.instance != null) {
                            UploadManager.getInstance().upload("res_page", "", pages, flag)
                        }
                    } else {
                        if (RestaurantKitInitialiser.instance != null) {
                            UploadManager.getInstance().upload("restaurant", "", pages, flag)
                        }
                    }
                }
            }
        }
    }
}
