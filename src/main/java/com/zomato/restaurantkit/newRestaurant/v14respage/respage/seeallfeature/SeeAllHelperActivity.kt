/*
 * Shows a single close image whose click listener is built from this activity and a fixed index;
 * the static onBackClicked finishes whichever activity it is given.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.IndexedClickListener

/** A restaurant page's "see all" list; its toolbar's back arrow leaves it. */
class SeeAllHelperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(IndexedClickListener(this@SeeAllHelperActivity, 20)) })
    }

    companion object {
        /**
         * JvmStatic lets Java callers call SeeAllHelperActivity.onBackClicked directly, without
         * going through Companion.
         */
        @JvmStatic
        fun onBackClicked(activity: SeeAllHelperActivity) {
            activity.finish()
        }
    }
}
