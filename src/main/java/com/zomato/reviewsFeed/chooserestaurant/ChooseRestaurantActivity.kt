/*
 * Lets the user search restaurants by typed text and pick one to review. Each text change cancels
 * the running search job and, for a non-blank query, launches a new one in the lifecycle scope
 * that calls the search service and rebuilds the result rows. The [loading] and [searchLoading]
 * flags are raised when a search starts and lowered when it ends; observers registered in onCreate
 * turn them into view state.
 */
package com.zomato.reviewsFeed.chooserestaurant

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewSearchViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Picks the restaurant to review from a typed search; its progress bar shows while [loading] (a search request is out). */
class ChooseRestaurantActivity : AppCompatActivity(), ReviewSearchViewModel.Listener {

    /** The screen's views. */
    class Binding(val root: FrameLayout, val revamp1ProgressBar: ProgressBar, val loaderContainer: View)

    lateinit var binding: Binding
    val loading = MutableLiveData<Boolean>()

    /** Whether the restaurant search is loading; its loader covers the list meanwhile. */
    val searchLoading = MutableLiveData<Boolean>()

    /** The found restaurants' rows. */
    lateinit var resultsView: LinearLayout
    /**
     * The running search, kept so the next text change can cancel it; null before the first
     * non-blank query.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progress = ProgressBar(this).apply { visibility = View.GONE }
        val loaderContainer = FrameLayout(this).apply { visibility = View.GONE }
        val searchInput = EditText(this).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = search(s?.toString().orEmpty())
            })
        }
        resultsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(searchInput); addView(resultsView) }
        // The root stacks the progress bar and the loader container over the content, so when
        // shown they sit on top of the search field and rows.
        binding = Binding(FrameLayout(this).apply { addView(content); addView(progress); addView(loaderContainer) }, progress, loaderContainer)
        setContentView(binding.root)
        loading.observe(this, WriteReviewObserver(this, 1))
        searchLoading.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, SEARCH_LOADING))
    }

    /** Searches the restaurants for [query]; each found one becomes a row. */
    private fun search(query: String) {
        // Cancelling first means only the newest query's results can reach the rows.
        searchJob?.cancel()
        // Both flags follow the query: true when a request is about to start, false for a blank
        // query, which starts no request and leaves the current rows in place.
        searchLoading.value = query.isNotBlank()
        loading.value = query.isNotBlank()
        if (query.isBlank()) return
        searchJob = lifecycleScope.launch {
            val results = try {
                RetrofitHelper.createService(ChooseRestaurantService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
                    .searchRestaurants(query).body()?.results
            } catch (e: Exception) {
                null
            }
            // Cancellation surfaces as an exception that the catch above turns into null, so
            // without this check a superseded search would clear the rows and show the failure
            // toast.
            if (!isActive) return@launch
            loading.value = false
            resultsView.removeAllViews()
            // A null list comes from a thrown error or from a response with no body or no results
            // field; the old rows are already gone, so the toast shows over an empty list.
            if (results == null) Toast.makeText(this@ChooseRestaurantActivity, "Could not load restaurants", Toast.LENGTH_SHORT).show()
            results.orEmpty().forEach { result ->
                val row = TextView(this@ChooseRestaurantActivity).apply { text = result.name }
                ReviewSearchViewModel(result.name, this@ChooseRestaurantActivity, result.resId).bind(row)
                resultsView.addView(row)
            }
            // Lowered only after the new rows are added, whereas [loading] was lowered before the
            // rows were rebuilt.
            searchLoading.value = false
        }
    }

    /** A tapped restaurant opens its review page. */
    override fun onItemClicked(item: ReviewSearchViewModel) {
        startActivity(Intent(this, WriteReviewActivity::class.java).putExtra("res_id", item.resId).putExtra("res_name", item.title))
    }

    companion object {
        /** The shared observer's kind for the search loader. */
        const val SEARCH_LOADING = 29
    }
}
