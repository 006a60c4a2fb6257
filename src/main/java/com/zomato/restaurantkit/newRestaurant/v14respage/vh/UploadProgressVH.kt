/*
 * Makes the whole item view of an upload progress row one tap target, with its listener attached
 * once in init; [interaction] and [progressData] start null and are set after construction.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatcher

/** A photo upload's progress row; tapping it goes to [interaction]. */
class UploadProgressVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onProgressViewClicked()
    }

    data class ProgressData(val state: Int? = null)

    var interaction: Interaction? = null
    var progressData: ProgressData? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 23))
    }
}
