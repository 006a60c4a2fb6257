package com.library.zomato.ordering.searchv14

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import java.util.concurrent.atomic.AtomicBoolean

/** The search screen: its suggestion tabs, with the aerobar under them when they ask for it. */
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
    }
}
