/*
 * Shows stories full screen as a pager of per-story fragments. onCreate builds the views in code
 * and adds one ZStoriesParentFragment for each story in the "stories" extra. It then opens the
 * pager at the index carried in the "piggyback" extra, and start packs both extras plus a source
 * string. fetchStories calls the stories endpoint on the app's network client. On the main thread
 * it appends the fetched stories to the same storyFragments list the pager adapter reads, then
 * notifies the adapter. A missing body is handled like a failure: the loader is hidden and the
 * error view shown.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.enqueueOnMain
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import java.io.Serializable

/** Full-screen stories; its error view's retry fetches them again. */
class ZStoriesActivity : AppCompatActivity() {

    /**
     * fetchStories sets FETCHING; no method in this class sets it back to INITIAL.
     */
    enum class State { INITIAL, FETCHING }

    /** The stories the screen was opened with, and the one on screen. */
    class PiggybackWrapper(var currentIndex: Int = 0) : Serializable

    /** Which stories to fetch. */
    data class StoriesRequest(val isInitial: Boolean, val fromIndex: Int) : Serializable

    /**
     * Starts hidden (GONE) in onCreate; only fetchStories' failure path makes it visible.
     */
    var errorView: TextView? = null

    /** The stories' pager, and the story pages it holds. */
    var viewPager: androidx.viewpager.widget.ViewPager? = null
    /**
     * The pager adapter reads its count and pages straight from this list, so every append must be
     * followed by notifyDataSetChanged on the main thread, as fetchStories does.
     */
    val storyFragments = ArrayList<androidx.fragment.app.Fragment>()

    /** The story page on screen. */
    fun getCurrentStoryFragment(): androidx.fragment.app.Fragment? = viewPager?.currentItem?.let { storyFragments.getOrNull(it) }
    /**
     * Visible from onCreate until stories exist: it is hidden there when the intent held any, or
     * by either fetch callback.
     */
    var loaderView: View? = null
    /**
     * Null when the intent has no PiggybackWrapper; every reader then falls back to index 0.
     */
    var piggybackWrapper: PiggybackWrapper? = null
    var state = State.INITIAL
    var storiesRequest: StoriesRequest? = null
    /**
     * Only this class can write it, and resetStoryProgress is the only writer shown.
     */
    var storyProgress = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        piggybackWrapper = intent.getSerializableExtra("piggyback") as? PiggybackWrapper
        val root = FrameLayout(this)
        loaderView = ProgressBar(this).also { root.addView(it) }
        errorView = TextView(this).also { it.visibility = View.GONE; root.addView(it) }
        errorView?.setOnClickListener(GenericFormClickListener(this, 20))
        viewPager = androidx.viewpager.widget.ViewPager(this).also { root.addView(it) }
        // The close button.
        android.widget.ImageView(this).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_close); root.addView(it, -2, -2) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 21))
        setContentView(root)
        // One set of pages per story the screen was opened with, from the one picked.
        val stories = (intent.getSerializableExtra("stories") as? ZStoriesPiggybackWrapper)?.stories.orEmpty()
        stories.forEach { storyFragments.add(ZStoriesParentFragment.newInstance(it.lockDownStoryData)) }
        // FragmentPagerAdapter tags its fragments with the container's id, so the pager needs one;
        // a generated id keeps it unique in this layout.
        viewPager?.id = View.generateViewId()
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; its
        // neighbours stay started.
        viewPager?.adapter = object : androidx.fragment.app.FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = storyFragments.size
            override fun getItem(position: Int): androidx.fragment.app.Fragment = storyFragments[position]
        }
        // Set after the adapter so ViewPager clamps the index to the pages present; for example,
        // currentIndex 5 with three stories lands on page 2, and with no stories the call is
        // ignored.
        viewPager?.currentItem = piggybackWrapper?.currentIndex ?: 0
        // With no stories the loader stays visible; onCreate starts no fetch, so
        // fetchInitialStories has to be called to fill the screen.
        if (stories.isNotEmpty()) loaderView?.visibility = View.GONE
    }

    companion object {
        /** Opens the stories of [wrapper] at its selected story; [source] tells who opened them. */
        @JvmStatic
        fun start(activity: android.app.Activity, wrapper: ZStoriesPiggybackWrapper, source: String) {
            // selectedIndex is copied into a new PiggybackWrapper under "piggyback", which
            // onCreate reads as the start page; the whole wrapper also travels as "stories".
            activity.startActivity(
                android.content.Intent(activity, ZStoriesActivity::class.java)
                    .putExtra("piggyback", PiggybackWrapper(wrapper.selectedIndex))
                    .putExtra("stories", wrapper)
                    .putExtra("source", source)
            )
        }
    }

    fun resetStoryProgress() {
        storyProgress = 0
    }

    /**
     * The first batch starts at the story picked at open, or at 0.
     */
    fun fetchInitialStories() {
        fetchStories(StoriesRequest(true, piggybackWrapper?.currentIndex ?: 0))
    }

    /** The stories on the app's network client. */
    interface StoriesService {
        @retrofit2.http.GET("stories")
        fun getStories(@retrofit2.http.Query("is_initial") isInitial: Boolean?, @retrofit2.http.Query("from_index") fromIndex: Int?): retrofit2.Call<ZStoriesPiggybackWrapper>
    }

    /** Fetches the stories [request] asks for: their pages join the pager; a failed fetch shows the error view. */
    fun fetchStories(request: StoriesRequest?) {
        // Kept before the call goes out, so storiesRequest names the latest fetch even while it is
        // still running.
        storiesRequest = request
        state = State.FETCHING
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(StoriesService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getStories(request?.isInitial, request?.fromIndex).enqueueOnMain(object : retrofit2.Callback<ZStoriesPiggybackWrapper> {
                override fun onResponse(call: retrofit2.Call<ZStoriesPiggybackWrapper>, response: retrofit2.Response<ZStoriesPiggybackWrapper>) {
                    // Retrofit gives a null body for non-2xx responses, so those, and bodies
                    // without stories, end in onFailure with a bare Throwable.
                    val stories = response.body()?.stories ?: return onFailure(call, Throwable())
                    // Appended after the intent's stories, so existing pages keep their positions.
                    stories.forEach { storyFragments.add(ZStoriesParentFragment.newInstance(it.lockDownStoryData)) }
                    // FragmentPagerAdapter only picks up the new getCount after this notify.
                    viewPager?.adapter?.notifyDataSetChanged()
                    loaderView?.visibility = View.GONE
                }

                // Pages already in the pager stay as they are; only the loader and the error view
                // change.
                override fun onFailure(call: retrofit2.Call<ZStoriesPiggybackWrapper>, t: Throwable) {
                    loaderView?.visibility = View.GONE
                    errorView?.visibility = View.VISIBLE
                }
            })
    }
}
