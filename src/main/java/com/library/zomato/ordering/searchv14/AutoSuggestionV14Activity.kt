package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** The search's auto-suggestion screen, opened over the search page with where it was opened from. */
class AutoSuggestionV14Activity : AppCompatActivity() {

    companion object {
        const val EXTRA_TRACKING_INIT_MODEL = "tracking_init_model"
        const val EXTRA_STRIPPED_FILTER = "stripped_filter"
        const val EXTRA_PIGGYBACK = "piggyback"
        const val EXTRA_PAGE_CONFIG = "search_page_config"
        const val EXTRA_PAGE_SOURCE = "page_source"

        /** The search it opens for and what opened it (e.g. "search_icon"). */
        class TrackingInitModel(val searchId: String?, val pageType: String?, val source: String?) : Serializable

        @JvmStatic
        fun start(
            context: Context,
            trackingInitModel: TrackingInitModel,
            strippedFilterInfo: HashMap<String, String>?,
            piggybackData: HashMap<String, String>?,
            searchPageConfig: Serializable?,
            pageSource: String?,
        ) {
            context.startActivity(
                Intent(context, AutoSuggestionV14Activity::class.java)
                    .putExtra(EXTRA_TRACKING_INIT_MODEL, trackingInitModel)
                    .putExtra(EXTRA_STRIPPED_FILTER, strippedFilterInfo)
                    .putExtra(EXTRA_PIGGYBACK, piggybackData)
                    .putExtra(EXTRA_PAGE_CONFIG, searchPageConfig)
                    .putExtra(EXTRA_PAGE_SOURCE, pageSource)
            )
        }
    }
}
