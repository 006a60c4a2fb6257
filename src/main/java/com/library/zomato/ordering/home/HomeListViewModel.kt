package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.enqueueOnMain
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The home list's state; a pull to refresh asks for the list again. */
class HomeListViewModel : ViewModel() {

    val reloadRequests = MutableLiveData<Unit>()

    /** The stories of the home story line, in the order shown. */
    private val zStories = ArrayList<V2ImageTextSnippetDataType17>()

    /** The story last tapped, and its stories as they are fetched: (story id, stories) in a resource. */
    var clickedZStoryId: String? = null
    val zStoriesResourceLD = MutableLiveData<com.zomato.commons.network.Resource<Pair<String?, com.zomato.android.zcommons.zStories.data.ZStoriesResponseData?>>>()

    fun getZStories(): ArrayList<V2ImageTextSnippetDataType17> = zStories

    /** The stories of a story card's line, asked for with its open_story post body. */
    interface StoriesService {
        @GET("story_collections")
        fun getStories(@Query("post_body") postBody: String?): Call<ZStoriesResponseData>
    }

    /** Story [story] was tapped: the story line is the story cards of [rows]; its stories load into [zStoriesResourceLD], with its id. */
    fun loadStories(story: V2ImageTextSnippetDataType17?, rows: List<UniversalRvData>) {
        clickedZStoryId = story?.id
        zStories.clear()
        rows.forEach { (it as? HorizontalListHolder)?.horizontalListItems?.filterIsInstanceTo(zStories) }
        zStoriesResourceLD.value = Resource.loading(story?.id to null)
        RetrofitHelper.getService(StoriesService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
            .getStories((story?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody).enqueueOnMain(object : Callback<ZStoriesResponseData> {
                override fun onResponse(call: Call<ZStoriesResponseData>, response: Response<ZStoriesResponseData>) {
                    zStoriesResourceLD.value = response.body()?.let { Resource.success(story?.id to it) } ?: Resource.error(response.message())
                }

                override fun onFailure(call: Call<ZStoriesResponseData>, t: Throwable) {
                    zStoriesResourceLD.value = Resource.error(t.message)
                }
            })
    }

    /** Set when the user comes back from watching stories: the story line is reordered by what was seen. */
    val storiesSeenLD = MutableLiveData<Unit>()

    /**
     * Fills [sortedList] with [stories]: the unseen ones first, in their order, then the ones whose ids are in
     * [seenIds] ("#"-separated), in the stored order.
     */
    fun swapAndUpdateZStoryLine(sortedList: MutableList<V2ImageTextSnippetDataType17>, seenIds: String, stories: List<V2ImageTextSnippetDataType17>) {
        val ids = seenIds.split("#")
        sortedList.addAll(stories.filter { it.id !in ids })
        ids.forEach { id -> stories.find { it.id == id }?.let { sortedList.add(it) } }
    }

    /** Fires when the item held back on first show is to appear. */
    val showItemWithDelayLD = MutableLiveData<Unit>()

    fun triggerShowItemWithDelay() {
        showItemWithDelayLD.value = Unit
    }

    fun onPullToRefresh() {
        reloadRequests.value = Unit
    }
}
