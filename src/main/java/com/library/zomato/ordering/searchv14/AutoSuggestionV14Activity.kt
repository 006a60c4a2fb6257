package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The search's auto-suggestion screen, opened over the search page with where it was opened from:
 * its suggestion tabs, with the aerobar under them when they ask for it.
 */
class AutoSuggestionV14Activity : AppCompatActivity() {

    /** Whether the aerobar is showing (the keyboard handling reads it). */
    val aeroBarVisibility: AtomicBoolean? = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, AutoSuggestionTabsFragment(), TABS_TAG).commitNow()
        }
    }

    companion object {
        const val TABS_TAG = "AutoSuggestionTabsFragment"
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
