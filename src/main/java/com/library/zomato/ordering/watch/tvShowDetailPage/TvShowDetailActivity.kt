/*
 * Builds a TV show page in code as a vertical stack of views. It asks the app's API for the show's
 * data through a repository held in a view model, then spreads the loaded page into LiveData
 * fields that observers bind to the views. The repository's pageData moves through LOADING, then
 * SUCCESS or ERROR. Mapped copies of it feed the header image and the sheet title. A direct
 * observer copies the sheet's subtitles, share data and tab titles, but only on SUCCESS with
 * bottom sheet data. After a configuration change, the view model and its last pageData value
 * survive, so no new fetch starts.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.network.Resource

/** A TV show's page; its close button leaves it, its bottom sheet shows one tab of episodes per title. */
class TvShowDetailActivity : AppCompatActivity() {

    /** The titles of the bottom sheet's tabs. */
    val tabTitlesLD = MutableLiveData<List<String?>?>()

    /**
     * Owns the one pageData LiveData that every page observer reads. fetchPageData returns nothing
     * and only pushes new values into it.
     */
    class TvShowDetailRepository {
        // Written with setValue, which LiveData allows only on the main thread. So fetchPageData
        // must be called there, and the network callbacks post back to it.
        val pageData = MutableLiveData<Resource<TvShowDetailPageData>>()

        /** The show page endpoint of the app's API. */
        interface TvShowDetailService {
            // Retrofit builds the request from this: a GET to the relative path with show_id as a
            // query parameter. A null showId leaves the parameter out.
            @retrofit2.http.GET("tv_show_detail")
            fun fetchPage(@retrofit2.http.Query("show_id") showId: String?): retrofit2.Call<TvShowDetailPageData>
        }

        /** The answers are handed over on the main thread. */
        private val main = android.os.Handler(android.os.Looper.getMainLooper())

        /** Asks the app's API for show [showId]'s page: LOADING, then the page (SUCCESS) or ERROR with the failure's message. */
        fun fetchPageData(showId: String?) {
            // LOADING is set synchronously, before the call is queued, so observers always see it
            // before any result.
            pageData.value = Resource.loading()
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(TvShowDetailService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .fetchPage(showId).enqueue(object : retrofit2.Callback<TvShowDetailPageData> {
                    // Reached for any HTTP answer, including error codes.
                    override fun onResponse(call: retrofit2.Call<TvShowDetailPageData>, response: retrofit2.Response<TvShowDetailPageData>) {
                        // Error responses carry no parsed body, so body is null for them.
                        val body = response.body()
                        // SUCCESS needs both a 2xx code and a non-null body. For example, a 200
                        // with an empty body and a 404 both become ERROR, with the messages "HTTP
                        // 200" and "HTTP 404".
                        main.post { pageData.value = if (response.isSuccessful && body != null) Resource.success(body) else Resource.error("HTTP " + response.code()) }
                    }

                    // Reached when no usable response arrives, such as on a network failure or a
                    // conversion error.
                    override fun onFailure(call: retrofit2.Call<TvShowDetailPageData>, t: Throwable) {
                        // t.message may be null, and the ERROR then carries a null message.
                        main.post { pageData.value = Resource.error(t.message) }
                    }
                })
        }
    }

    /**
     * ViewModelProvider keeps this across configuration changes, so the repository and its
     * pageData outlive the activity's views.
     */
    class TvShowDetailViewModel : ViewModel() {
        val repository = TvShowDetailRepository()
    }

    /**
     * Assigned in onCreate. Reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: TabLayout
    lateinit var bottomSheetSubtitle1: TextView
    lateinit var bottomSheetSubtitle3: TextView

    lateinit var bottomSheetSubtitle2: TextView

    /** The bottom sheet's second subtitle. */
    val subtitle2LD = MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData?>()

    /** The bottom sheet's first subtitle. */
    val subtitle1LD = MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData?>()
    lateinit var separator: View

    /** The show's header image and the bottom sheet's title, from the page's data. */
    lateinit var headerImage: android.widget.ImageView
    lateinit var bottomSheetTitle: TextView
    lateinit var viewpager: ViewPager
    /**
     * Null until onCreate assigns it. The later !! uses rely on that order.
     */
    var viewModel: TvShowDetailViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Children stack top to bottom in the order they are added below.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // A clickable text row whose clicks go to GenericFormClickListener, built with this
        // activity and the code 17.
        root.addView(TextView(this).apply { setOnClickListener(GenericFormClickListener(this@TvShowDetailActivity, 17)) })
        bottomSheetSubtitle1 = TextView(this).also { root.addView(it) }
        bottomSheetSubtitle2 = TextView(this).also { root.addView(it) }
        bottomSheetSubtitle3 = TextView(this).also { root.addView(it) }
        separator = View(this).also { it.visibility = View.GONE; root.addView(it) }
        tabLayout = TabLayout(this).also { root.addView(it) }
        // A ViewPager needs a view id to save and restore its state. generateViewId gives one that
        // does not clash with other generated ids.
        viewpager = ViewPager(this).also { it.id = View.generateViewId(); root.addView(it) }
        setContentView(root)
        // Must come before pageData is read on the following lines.
        viewModel = ViewModelProvider(this).get(TvShowDetailViewModel::class.java)
        headerImage = android.widget.ImageView(this).also { root.addView(it) }
        bottomSheetTitle = TextView(this).also { root.addView(it) }
        // One pageData source feeds the header image, the sheet title and the bottom-sheet
        // observer.
        val pageData = viewModel!!.repository.pageData
        // map reruns the mapper for every pageData value, including LOADING and ERROR. The cast is
        // unchecked, so a mapper of another type fails only when it runs.
        @Suppress("UNCHECKED_CAST")
        androidx.lifecycle.Transformations.map(pageData, com.application.zomato.user.drawer.DrawerImageMapper(1) as androidx.arch.core.util.Function<Resource<TvShowDetailPageData>, com.zomato.ui.atomiclib.data.image.ZImageData>)
            .observe(this) { com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(headerImage, it.imageData) }
        // A second mapping of the same source gives the sheet's title text.
        @Suppress("UNCHECKED_CAST")
        androidx.lifecycle.Transformations.map(pageData, com.application.zomato.user.drawer.DrawerTextMapper(1) as androidx.arch.core.util.Function<Resource<TvShowDetailPageData>, com.zomato.ui.atomiclib.data.text.ZTextData>)
            .observe(this) { com.zomato.ui.atomiclib.utils.AtomicViewUtils.setTextData(bottomSheetTitle, it) }
        // These observers run only while the activity is at least started. On starting, they
        // receive each field's latest value.
        tabTitlesLD.observe(this, ObserverDispatcher(this, 20))
        subtitle1LD.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 15))
        subtitle2LD.observe(this, androidx.camera.camera2.internal.i0(this, 20))
        subtitle3LD.observe(this, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 17))
        // Assigned before shareDataLD is observed, because that observer sets the button's
        // visibility and listener.
        shareButton = View(this).also { it.visibility = View.GONE; root.addView(it) }
        shareDataLD.observe(this) { data ->
            shareButton.visibility = if (data != null) View.VISIBLE else View.GONE
            // With null data the listener is cleared and the button stays GONE. Otherwise
            // ClickRouter gets 4, this activity and the data.
            shareButton.setOnClickListener(data?.let { com.application.zomato.gold.newgold.cart.views.ClickRouter(4, this, it) })
        }
        // The loaded page gives the bottom sheet its subtitles, share data and tab titles.
        pageData.observe(this) { page ->
            val sheet = page.data?.bottomSheetData?.takeIf { page.status == Resource.Status.SUCCESS } ?: return@observe
            // Reached only for a SUCCESS page with bottom sheet data. LOADING and ERROR return
            // early, so the fields keep their last values. A missing header passes null into
            // create.
            subtitle1LD.value = com.zomato.ui.atomiclib.data.text.ZTextData.create(22, sheet.header?.subtitle1)
            subtitle2LD.value = com.zomato.ui.atomiclib.data.text.ZTextData.create(22, sheet.header?.subtitle2)
            subtitle3LD.value = com.zomato.ui.atomiclib.data.text.ZTextData.create(22, sheet.header?.subtitle3)
            // A null value hides the share button through the observer above.
            shareDataLD.value = sheet.header?.shareData
            // One title per tab, with nulls kept. For example, tabs titled "A" and null give ["A",
            // null]. Missing tabs give a null list.
            tabTitlesLD.value = sheet.tabs?.map { it.title }
        }
        // The fetch starts only on first creation. Without a show_id extra, showId is null.
        if (savedInstanceState == null) viewModel!!.repository.fetchPageData(intent.getStringExtra(EXTRA_SHOW_ID))
    }

    /** The bottom sheet's third subtitle, and the show's share data (the share button shows only with it). */
    val subtitle3LD = MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData?>()
    /**
     * Read by the share-button observer in onCreate.
     */
    val shareDataLD = MutableLiveData<com.zomato.ui.lib.data.video.ShareData?>()
    /**
     * Assigned in onCreate before its observer is added.
     */
    lateinit var shareButton: View

    /**
     * Static helpers that take the activity explicitly.
     */
    companion object {
        /** The id of the show the page loads. */
        const val EXTRA_SHOW_ID = "show_id"

        /** Shares the show's text and link through the system's share sheet. */
        @JvmStatic
        fun onShareButtonClicked(activity: TvShowDetailActivity, shareData: com.zomato.ui.lib.data.video.ShareData) {
            // listOfNotNull drops missing parts. Text "Watch" with url "u" gives "Watch\nu", url
            // alone gives "u", and neither gives an empty string.
            val text = listOfNotNull(shareData.text, shareData.url).joinToString("\n")
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text)
            // A null title makes the chooser use the system's default heading.
            activity.startActivity(android.content.Intent.createChooser(intent, null))
        }
    }
}
