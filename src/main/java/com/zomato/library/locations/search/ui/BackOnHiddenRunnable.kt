/*
 * When run, presses back on the given activity, but only while the search activity's search
 * container is visible.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.view.View

class BackOnHiddenRunnable(
    private val searchActivity: LocationSearchActivity,
    private val activity: Activity,
) : Runnable {

    override fun run() {
        if (searchActivity.binding.searchContainer.visibility == View.VISIBLE) {
            activity.onBackPressed()
        }
    }
}
