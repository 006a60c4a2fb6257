/*
 * Shows a feedback form loaded from the API. onCreate picks up the init model, given by the
 * activity or restored from saved JSON, gets the FeedbackViewModel and starts its repository's
 * load only if nothing was loaded yet. The repository publishes a Resource, which onViewCreated
 * turns into overlay, title, rows and submit state. The page's other state sits in MutableLiveData
 * fields that are observed with the view's lifecycle, so a value set before the view exists is
 * delivered once it does. Row taps, the back press, and the view model's close and alert events
 * all enter through these fields.
 */
package com.zomato.reviewsFeed.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackCheckboxViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The feedback form: a list of questions; rows are redrawn, or brought into view, when asked. */
class FeedbackFragment : Fragment(), FeedbackItemRateVH.Interaction {

    /** The form's rows: items to rate, and checkboxes whose icon carries an action. */
    private val adapter = UniversalAdapter(listOf(
        object : BaseViewRenderer<FeedbackItemRateVH.Data>(FeedbackItemRateVH.Data::class.java) {
            // Each rate row gets a RatingActionHolder over a plain View added to its FrameLayout.
            // Its clicks are posted to clickActionLD rather than handled in place.
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = FeedbackItemRateVH(FrameLayout(parent.context)).apply {
                // Lets the row report taps back to onFeedbackItemClicked.
                interaction = this@FeedbackFragment
                // The rating's action button hands its action to the page.
                ratingAction = com.zomato.android.zcommons.rating.RatingActionHolder(View(parent.context).also { (itemView as FrameLayout).addView(it) },
                    object : com.zomato.android.zcommons.rating.RatingActionHolder.ActionListener {
                        override fun onActionClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData) { clickActionLD.value = action }
                    })
            }
            // Binding only stores the item on the holder; this renderer draws nothing itself.
            override fun bindView(item: FeedbackItemRateVH.Data, holder: RecyclerView.ViewHolder) {
                (holder as FeedbackItemRateVH).currentData = item
            }
        },
        object : BaseViewRenderer<FeedbackCheckboxViewHolder.Data>(FeedbackCheckboxViewHolder.Data::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                FeedbackCheckboxViewHolder(android.widget.LinearLayout(parent.context)).apply {
                    // Icon taps skip clickActionLD and go straight to handleClickAction.
                    listener = object : FeedbackCheckboxViewHolder.Listener {
                        override fun onIconClicked(view: View, action: com.zomato.ui.atomiclib.data.action.ActionItemData, iconData: com.zomato.ui.atomiclib.data.IconData?) = handleClickAction(action)
                    }
                }
            override fun bindView(item: FeedbackCheckboxViewHolder.Data, holder: RecyclerView.ViewHolder) {
                (holder as FeedbackCheckboxViewHolder).data = item
            }
        },
    ))
    /**
     * A (start position, count) pair. onFeedbackItemClicked sets (index, 1).
     */
    val itemsUpdate = MutableLiveData<Pair<Int, Int>?>()
    /**
     * Created in onCreateView and laid over the column; null until then.
     */
    var overlay: BaseNitroOverlay? = null
    /**
     * Set from the repository's Resource: the loading overlay, the error overlay, or none.
     */
    val overlayData = MutableLiveData<NitroOverlayData?>()
    /** A popup to show over the form; null when there is none. */
    val alertData = MutableLiveData<AlertData?>()
    /** Any value closes the page. */
    val closePage = MutableLiveData<Any?>()

    /** The position of the question to bring into view. */
    val scrollToPositionLD = MutableLiveData<Int>()

    /**
     * Set in onCreateView. Reading it before then throws, as with toolbar and submitButton.
     */
    lateinit var recyclerView: RecyclerView

    /** The form's state: whether it was sent, whether it has unsaved answers, and the exit alert. */
    class FeedbackViewModel(val repository: FeedbackRepository = FeedbackRepository()) : androidx.lifecycle.ViewModel() {
        val hasUnsavedChanges = MutableLiveData<Boolean>()
        /**
         * Exposed as read-only LiveData, so outside code can observe it through this field but not
         * set it.
         */
        val alertEvent: androidx.lifecycle.LiveData<AlertData?> = com.zomato.commons.common.SingleLiveEvent<AlertData?>()
        /** Set once the screen is to close. */
        val closeEvent = MutableLiveData<Unit>()

        /**
         * onViewCreated observes closeEvent and finishes the activity.
         */
        fun closeScreen() {
            closeEvent.value = Unit
        }
    }

    /** Loads the form's questions. */
    class FeedbackRepository {
        /**
         * Written with value on the main thread when loading starts or the call can't be built,
         * and with postValue from the Retrofit callbacks, which works from any thread.
         */
        private val resource = MutableLiveData<com.zomato.commons.network.Resource<*>>()

        /**
         * Handed out read-only, and only load writes it. onCreate reads its value to tell whether
         * a load already started.
         */
        fun getResourceLiveData(): androidx.lifecycle.LiveData<com.zomato.commons.network.Resource<*>> = resource

        /** A loaded form: its title, its question rows, and whether it can be sent as it is. */
        class FeedbackPage(
            @com.google.gson.annotations.SerializedName("title") val title: String? = null,
            @com.google.gson.annotations.SerializedName("items") val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
            @com.google.gson.annotations.SerializedName("submit_enabled") val submitEnabled: Boolean? = null,
        )

        /** The form's API. */
        interface FeedbackService {
            /**
             * Retrofit drops a null rating or source from the query, and adds every entry of
             * queryParams as its own parameter.
             */
            @retrofit2.http.GET("feedback/form")
            fun getForm(@retrofit2.http.Query("rating") rating: Int?, @retrofit2.http.Query("source") source: String?, @retrofit2.http.QueryMap params: Map<String, String>): retrofit2.Call<FeedbackPage>
        }

        /** Loads the form [initModel] opens through the app's API. */
        fun load(initModel: com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel) {
            // Loading is published before the call exists, so the overlay shows at once and a
            // later onCreate won't start a second load.
            resource.value = com.zomato.commons.network.Resource.loading<Any>()
            // If building the call throws IllegalStateException, the exception becomes an error
            // Resource with its message, and no request is made.
            val call = try {
                com.zomato.commons.network.retrofit.RetrofitHelper.createService(FeedbackService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                    .getForm(initModel.rating, initModel.source, initModel.queryParams.orEmpty())
            } catch (e: IllegalStateException) {
                resource.value = com.zomato.commons.network.Resource.error<Any>(e.message)
                return
            }
            // enqueue runs the request in the background. The result arrives only through the two
            // callbacks below.
            call.enqueue(object : retrofit2.Callback<FeedbackPage> {
                override fun onResponse(call: retrofit2.Call<FeedbackPage>, response: retrofit2.Response<FeedbackPage>) {
                    val body = response.body()
                    // A 2xx response with a null body counts as an error too. A 500 gives an error
                    // Resource carrying that response's message.
                    resource.postValue(if (response.isSuccessful && body != null) com.zomato.commons.network.Resource.success(body) else com.zomato.commons.network.Resource.error(response.message()))
                }

                override fun onFailure(call: retrofit2.Call<FeedbackPage>, t: Throwable) {
                    // Network and parsing failures end here, with the throwable's message, which
                    // may be null.
                    resource.postValue(com.zomato.commons.network.Resource.error<Any>(t.message))
                }
            })
        }
    }

    /**
     * Set in onCreate. The ViewModel outlives rotation, so a recreated view gets the loaded form
     * back without a new request.
     */
    var viewModel: FeedbackViewModel? = null
    /**
     * Set by FeedbackActivity before the fragment is added. After recreation, onCreate rebuilds it
     * from the JSON saved in onSaveInstanceState.
     */
    var initModel: com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel? = null

    /** The user asked to leave the form. */
    val backPressedLD = MutableLiveData<Unit>()
    lateinit var toolbar: Toolbar

    /** The form's title. */
    val titleLD = MutableLiveData<String?>()

    /** Whether the form can be submitted. */
    val submitEnabledLD = MutableLiveData<Boolean>()

    lateinit var submitButton: View

    fun getFeedbackAdapter(): UniversalAdapter = adapter

    /** A tapped expandable item opens: its row is redrawn. */
    override fun onFeedbackItemClicked(data: FeedbackItemRateVH.Data) {
        // Rows are matched by identity (===), not equality, so only the bound instance counts. A
        // row at index 4 posts Pair(4, 1), and an item not in the list gives -1, so nothing is
        // redrawn.
        adapter.items.indexOfFirst { it === data }.takeIf { it >= 0 }?.let { itemsUpdate.value = Pair(it, 1) }
    }

    /** An action the page asks for; it is carried out in the page's activity. */
    val clickActionLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()

    /**
     * Checkbox icon taps call this directly. A null action is passed on to ActionItemResolver
     * unchanged.
     */
    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills initModel only if the activity didn't. On first creation savedInstanceState is
        // null, so it stays as given.
        if (initModel == null) initModel = savedInstanceState?.getString(KEY_INIT_MODEL)?.let {
            com.google.gson.Gson().fromJson(it, com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel::class.java)
        }
        // On a new ViewModel the repository's value is null and the form loads. After a rotation
        // it already holds a value and the load is skipped. With no initModel, nothing loads.
        viewModel = androidx.lifecycle.ViewModelProvider(this)[FeedbackViewModel::class.java].also { vm ->
            initModel?.takeIf { vm.repository.getResourceLiveData().value == null }?.let { vm.repository.load(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as a JSON string, which onCreate parses back with Gson.
        initModel?.let { outState.putString(KEY_INIT_MODEL, com.google.gson.Gson().toJson(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@FeedbackFragment.adapter
            // Row spacing and styles come from FeedbackItemStyleProvider, built with this
            // fragment.
            addItemDecoration(SnippetDecorationHelper(FeedbackItemStyleProvider(this@FeedbackFragment)))
            recyclerView = this
        }
        overlay = BaseNitroOverlay(inflater.context)
        toolbar = Toolbar(inflater.context)
        val submit = android.widget.Button(inflater.context).also { it.setText(com.application.zomato.R.string.submit); submitButton = it }
        // The toolbar, the list and the submit button stand one under another; the overlay lies over them while it shows.
        return FrameLayout(inflater.context).apply {
            // The -1, -1 values are MATCH_PARENT for both width and height.
            addView(com.zomato.ui.atomiclib.utils.column(toolbar, list, submit, fill = list), -1, -1)
            // Added after the column, so it draws over it.
            addView(this@FeedbackFragment.overlay)
        }
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so each is removed with the view and
     * added again for a new one, while the LiveData fields themselves outlive the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemsUpdate.observe(viewLifecycleOwner, DispatchObserver(this, 3))
        clickActionLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 27))
        scrollToPositionLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 28))
        titleLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 21))
        overlayData.observe(viewLifecycleOwner, SecondaryMultiTargetObserver(this, 4))
        alertData.observe(viewLifecycleOwner, FeedbackEventObserver(this, 0))
        closePage.observe(viewLifecycleOwner, FeedbackResultObserver(this, 0))
        submitEnabledLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 25))
        backPressedLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 28))
        // Back asks the form first; the form closes the page once it may.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            // The callback is enabled from the start, so it consumes every back press and the page
            // stays open until something acts on backPressedLD.
            override fun handleOnBackPressed() { backPressedLD.value = Unit }
        })
        // Closing finishes the whole activity, not just this fragment.
        viewModel?.closeEvent?.observe(viewLifecycleOwner) { activity?.finish() }
        // Uses the same observer class and argument as alertData, so both sources lead to the same
        // alert handling.
        viewModel?.alertEvent?.observe(viewLifecycleOwner, FeedbackEventObserver(this, 0))
        // The form as it loads: its overlay, then its title, rows and whether it can be sent.
        viewModel?.repository?.getResourceLiveData()?.observe(viewLifecycleOwner) { resource ->
            overlayData.value = when (resource.status) {
                // LOADING shows the loading overlay and ERROR the error overlay built with 1.
                // SUCCESS and any other status clear it.
                com.zomato.commons.network.Resource.Status.LOADING -> com.zomato.android.zcommons.utils.NitroOverlayUtils.getLoadingOverlayData()
                com.zomato.commons.network.Resource.Status.ERROR -> com.zomato.android.zcommons.utils.NitroOverlayUtils.getErrorOverlayData(1)
                else -> com.zomato.android.zcommons.utils.NitroOverlayUtils.getNoOverlayData()
            }
            // Only a loaded FeedbackPage goes past this point. Loading and error resources stop
            // here after setting the overlay and leave the last title and rows in place.
            val page = resource.data as? FeedbackRepository.FeedbackPage ?: return@observe
            titleLD.value = page.title
            // A null items list clears the rows.
            adapter.setData(page.items.orEmpty())
            // A null submit_enabled counts as false.
            submitEnabledLD.value = page.submitEnabled == true
        }
    }

    companion object {
        /**
         * Bundle key for the saved JSON, separate from the activity's intent key.
         */
        private const val KEY_INIT_MODEL = "feedback_init_model"

        /** Redraws the rows [pair] names, from its first (a position) for its second (a count). */
        @JvmStatic
        fun handlePairUpdate(fragment: FeedbackFragment, pair: Pair<*, *>?) {
            // A null pair, or parts that are not Numbers, redraw nothing. Pair(4, 1) redraws row 4
            // only.
            val start = pair?.first as? Number ?: return
            val count = pair.second as? Number ?: return
            fragment.getFeedbackAdapter().notifyItemRangeChanged(start.toInt(), count.toInt())
        }
    }
}
