/*
 * Shows the brand referral page. It fetches the page into a ViewModel that outlives recreation,
 * and turns requested actions into ActionItemResolver calls. The page and the actions each flow
 * through LiveData. loadPage fills pageLiveData, and resolveAction posts (position, action) pairs
 * to actionLiveData, which onCreate's observer runs at most once each. setPageContent places the
 * content fragment in the container that onCreate builds.
 */
package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.AppApiService
import com.application.zomato.app.enqueueOnMain
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The brand referral screen: the page's content in [BrandReferralFragment], an error overlay over it. */
class BrandReferralActivity : AppCompatActivity() {

    /** The page's state: the loaded page, and the actions it asks to run. */
    class BrandReferralViewModel : ViewModel() {
        val pageLiveData = MutableLiveData<BrandReferralResponse?>()
        val actionLiveData = MutableLiveData<Pair<Int, ActionItemData?>>()
        /**
         * The last pair run. The observer compares by identity, so a re-delivered pair is skipped
         * while a new pair with equal contents still runs.
         */
        internal var handledAction: Pair<Int, ActionItemData?>? = null

        /** Runs [action] for the part of the page at [position] (0: the page itself). */
        fun resolveAction(position: Int, action: ActionItemData?) {
            // Each call builds a new Pair, so two taps on the same button both run.
            actionLiveData.value = position to action
        }
    }

    var viewModel: BrandReferralViewModel? = null
    var nitroOverlay: BaseNitroOverlay? = null
    private var contentContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        contentContainer = FrameLayout(this).apply { id = android.R.id.list_container }.also { root.addView(it) }
        // Added after the content frame, so the overlay draws above it.
        nitroOverlay = BaseNitroOverlay(this).apply { setItem(null) }.also { root.addView(it) }
        setContentView(root)
        val vm = ViewModelProvider(this).get(BrandReferralViewModel::class.java)
        viewModel = vm
        vm.actionLiveData.observe(this) { pair ->
            if (pair !== vm.handledAction) {
                vm.handledAction = pair
                ActionItemResolver.resolve(pair.second, this)
            }
        }
        vm.pageLiveData.observe(this, LiveDataObserverDispatcher(this, 0))
        // A recreated activity keeps the ViewModel's page, so only a first start fetches it.
        if (savedInstanceState == null) loadPage()
    }

    /** Loads the page; a failed load leaves a page with neither content nor action, which shows the error overlay. */
    fun loadPage() {
        AppApiService.get().getBrandReferral().enqueueOnMain(object : Callback<BrandReferralResponse> {
            override fun onResponse(call: Call<BrandReferralResponse>, response: Response<BrandReferralResponse>) {
                // A null body becomes an empty response, the same as a failure.
                viewModel?.pageLiveData?.value = response.body() ?: BrandReferralResponse()
            }

            override fun onFailure(call: Call<BrandReferralResponse>, t: Throwable) {
                viewModel?.pageLiveData?.value = BrandReferralResponse()
            }
        })
    }

    /** Shows the page's content. */
    fun setPageContent(response: BrandReferralResponse) {
        // commitNow adds the fragment at once, so a later call finds the tag and adds no second
        // fragment.
        if (supportFragmentManager.findFragmentByTag(CONTENT_TAG) == null) {
            val fragment = BrandReferralFragment().apply { arguments = Bundle().apply { putSerializable(BrandReferralFragment.ARG_CONTENT, response.pageContentData) } }
            supportFragmentManager.beginTransaction().add(android.R.id.list_container, fragment, CONTENT_TAG).commitNow()
        }
    }

    companion object {
        const val CONTENT_TAG = "BrandReferralFragment"
    }
}
