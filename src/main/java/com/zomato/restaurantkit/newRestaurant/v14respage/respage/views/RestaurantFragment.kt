/*
 * Builds the page once from its arguments in onCreateView. Then, if the arguments carry a positive
 * res_id, onViewCreated fetches the page from the server and rebuilds the same rows from the
 * arguments overlaid with the answer's fields. rowsRoot, rowHolders and userActionButtons are the
 * state the two builds share, and the reload clears all three before addRows refills them. Most
 * click callbacks go through resolve, which hands the action and the current activity to
 * RestaurantKitInitialiser.communicator.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.app.enqueueOnMain
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PhoneNumberViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingVH
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResPostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResRatingViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantCoreFeatureViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantRatingSnippetVH
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressVH
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResUserActionButtonVM
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * A restaurant page's content: an app bar with the menu's tabs, or a collapsing toolbar when there are none, over
 * the page's rows (from its arguments: the restaurant, its phone number, rating info, ratings button, post, feature
 * and user action buttons). Each row's taps come back here and are carried out in the app.
 */
class RestaurantFragment : Fragment(), PhoneNumberViewHolder.Listener, RatingVH.Interaction, ResRatingViewHolder.Interaction,
    ResPostViewHolder.Interaction, RestaurantCoreFeatureViewHolder.Interaction,
    UploadProgressVH.Interaction, ResUserActionButtonVM.Interaction, RestaurantViewModel.RestaurantViewModelListener,
    com.zomato.restaurantkit.newRestaurant.v14respage.vh.V14ResPageHolder.Listener {
    /**
     * All three are set in onCreateView; appBarLayout is the frame holding tabSnippetView, and it
     * is also the one view handed to stackScrollHelper.
     */
    var appBarLayout: View? = null
    /**
     * Added to root right after the app bar, so it sits between the app bar and the rows.
     */
    var collapsingToolbarLayout: View? = null
    var tabSnippetView: BaseTabSnippetView? = null

    /** The page's rows and the user action bar's buttons. */
    val rowHolders = ArrayList<androidx.recyclerview.widget.RecyclerView.ViewHolder>()
    /**
     * One view model per UserActionButton from the arguments, in list order; cleared with
     * rowHolders on reload so buttons from the first build don't remain.
     */
    val userActionButtons = ArrayList<ResUserActionButtonVM>()
    /**
     * Replaced on every addRows call, using ARG_RES_META as its item data.
     */
    var restaurantViewModel: RestaurantViewModel? = null
    var stackScrollHelper: com.zomato.sushilib.organisms.stacks.StackScrollHelper? = null
    /**
     * Starts GONE; onPostClicked calls expand on it before resolving the post's action.
     */
    var postPage: com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout? = null

    /** Photo uploads from the page count its one page. */
    val adapterInteraction = RestaurantAdapterInteractionImpl(object : RestaurantAdapterInteractionImpl.Interaction {
        // Always reports one page; openPhotoFlow passes this interaction to the runnable it posts.
        override fun pageCount(): Number = 1
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val appBar = FrameLayout(inflater.context)
        val tabs = BaseTabSnippetView(inflater.context)
        appBar.addView(tabs)
        root.addView(appBar)
        collapsingToolbarLayout = FrameLayout(inflater.context).also { root.addView(it) }
        appBarLayout = appBar
        tabSnippetView = tabs
        // The apply block runs before addRows is invoked, so the rows container is already in root
        // and stored in rowsRoot, which the reload in onViewCreated needs; addRows uses its
        // default args here.
        addRows(LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; root.addView(this); rowsRoot = this })
        // The rows scroll with the app bar pinned at the top; a tapped post opens in a page over them.
        val scroll = androidx.core.widget.NestedScrollView(inflater.context).apply { addView(root) }
        stackScrollHelper = com.zomato.sushilib.organisms.stacks.StackScrollHelper(scroll, listOf(appBar))
        postPage = com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout(inflater.context).apply { visibility = View.GONE }
        // postPage is added after the scroll view, so this FrameLayout draws it on top when it
        // becomes visible.
        return FrameLayout(inflater.context).apply { addView(scroll); addView(postPage) }
    }

    /** Where the page's rows are laid out. */
    private var rowsRoot: LinearLayout? = null

    /**
     * Appends rows in a fixed order, each only when its argument is present with the right type;
     * the view model's text and the upload row are always added. Example: arguments holding only
     * phone_number give three views in root and two entries in rowHolders (phone and upload).
     */
    private fun addRows(root: LinearLayout, args: Bundle = arguments ?: Bundle()) {
        val context = root.context
        // Each call creates a TextView and appends it to root at once, so on-screen order follows
        // call order.
        fun text() = TextView(context).also { root.addView(it) }
        restaurantViewModel = RestaurantViewModel(args.getSerializable(ARG_RES_META), text(), this)
        args.getString(ARG_PHONE)?.let { rowHolders += PhoneNumberViewHolder(text(), this).apply { bind(it) } }
        (args.getSerializable(ARG_RATING_INFO) as? ActionItemData)?.let { action ->
            rowHolders += RatingVH(text(), this).apply { bind(action) }
            // The same rating_info_action feeds both rows: RatingVH binds it, and this holder's
            // item view gets a listener built from the holder and the action.
            rowHolders += ResRatingViewHolder(text(), this).apply {
                itemView.setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(11, this, action))
            }
        }
        (args.getSerializable(ARG_RATINGS_BUTTON) as? ButtonData)?.let {
            // Uses a LinearLayout rather than text(); the anonymous Interaction sends the
            // snippet's clicks to resolve.
            rowHolders += RestaurantRatingSnippetVH(LinearLayout(context).also { v -> root.addView(v) }, object : RestaurantRatingSnippetVH.Interaction {
                override fun handleClickAction(action: ActionItemData) = resolve(action)
            }).apply {
                data = RestaurantRatingSnippetVH.Data(listOf(RestaurantRatingSnippetVH.RatingViewData(it)))
            }
        }
        // Post text is optional: with only post_key present, the truncated view gets null text,
        // but the row and the like snippet are still added.
        args.getString(ARG_POST_KEY)?.let { postKey ->
            // A post's long text is cut with a "read more".
            rowHolders += ResPostViewHolder(com.zomato.ui.atomiclib.atom.ZTruncatedTextView(context).also { root.addView(it) }, this).apply { bind(postKey, args.getString(ARG_POST_TEXT)) }
            root.addView(com.zomato.ui.android.snippets.SocialActionSnippet(context).apply {
                setDelegate { resolve(ActionItemData("like_post", postKey)) }
            })
        }
        (args.getSerializable(ARG_CORE_FEATURE) as? RestaurantCoreFeatureItemData)?.let { rowHolders += RestaurantCoreFeatureViewHolder(text(), this).apply { bind(it) } }
        (args.getSerializable(ARG_ACTION_BUTTON) as? ButtonData)?.let { rowHolders += com.zomato.restaurantkit.newRestaurant.v14respage.vh.V14ResPageHolder(text(), this).apply { bindActionButton(itemView, it) } }
        // Its interaction is set after construction rather than passed in.
        rowHolders += UploadProgressVH(text()).apply { interaction = this@RestaurantFragment }
        (args.getSerializable(ARG_USER_ACTION_BUTTONS) as? ArrayList<*>)?.filterIsInstance<UserActionButton>()?.forEach {
            // filterIsInstance drops any list element that is not a UserActionButton; each kept
            // button gets a view model and a new text view that forwards taps to that model's
            // clickListener.
            val vm = ResUserActionButtonVM(it, this).also { vm -> userActionButtons += vm }
            text().setOnClickListener(vm.clickListener)
        }
    }

    /** The restaurant's page by its id on the app's network client: the menu's tabs and the page's rows. */
    interface RestaurantPageService {
        @retrofit2.http.GET("restaurant/page")
        fun getPage(@retrofit2.http.Query("res_id") resId: Int): retrofit2.Call<RestaurantPage>
    }

    /**
     * Its JSON names reuse the ARG_ keys, so each field maps one-to-one onto a row argument in
     * rowArguments; tabs is the only field not turned into one.
     */
    class RestaurantPage(
        @com.google.gson.annotations.SerializedName("tabs") val tabs: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet? = null,
        @com.google.gson.annotations.SerializedName(ARG_PHONE) val phone: String? = null,
        @com.google.gson.annotations.SerializedName(ARG_RATING_INFO) val ratingInfo: ActionItemData? = null,
        @com.google.gson.annotations.SerializedName(ARG_RATINGS_BUTTON) val ratingsButton: ButtonData? = null,
        @com.google.gson.annotations.SerializedName(ARG_POST_KEY) val postKey: String? = null,
        @com.google.gson.annotations.SerializedName(ARG_POST_TEXT) val postText: String? = null,
        @com.google.gson.annotations.SerializedName(ARG_CORE_FEATURE) val coreFeature: RestaurantCoreFeatureItemData? = null,
        @com.google.gson.annotations.SerializedName(ARG_ACTION_BUTTON) val actionButton: ButtonData? = null,
        @com.google.gson.annotations.SerializedName(ARG_USER_ACTION_BUTTONS) val userActionButtons: ArrayList<UserActionButton>? = null,
    ) {
        /** The rows the answer carries, as the page's arguments name them. */
        fun rowArguments() = Bundle().apply {
            // Null fields are skipped, not put as null, so the reload's putAll keeps the
            // fragment's own argument for that key.
            phone?.let { putString(ARG_PHONE, it) }
            ratingInfo?.let { putSerializable(ARG_RATING_INFO, it) }
            ratingsButton?.let { putSerializable(ARG_RATINGS_BUTTON, it) }
            postKey?.let { putString(ARG_POST_KEY, it) }
            postText?.let { putString(ARG_POST_TEXT, it) }
            coreFeature?.let { putSerializable(ARG_CORE_FEATURE, it) }
            actionButton?.let { putSerializable(ARG_ACTION_BUTTON, it) }
            userActionButtons?.let { putSerializable(ARG_USER_ACTION_BUTTONS, it) }
        }
    }

    /** Opened with a restaurant's id, the page loads its tabs, which the screen shows, and its rows, which replace those it was opened with. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 when res_id is absent, and arguments being null also gives 0, so both
        // cases stop at the next check.
        val resId = arguments?.getInt("res_id") ?: 0
        if (resId <= 0) return
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(RestaurantPageService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME).getPage(resId)
            .enqueueOnMain(object : retrofit2.Callback<RestaurantPage> {
                override fun onResponse(call: retrofit2.Call<RestaurantPage>, response: retrofit2.Response<RestaurantPage>) {
                    // body() is null for an unsuccessful response; the tabs are still passed on,
                    // as null, before the null check below.
                    val page = response.body()
                    (activity as? RestaurantActivity)?.showTabs(page?.tabs)
                    val rows = rowsRoot ?: return
                    if (page == null) return
                    // Views, holders and button view models are cleared together so they stay in
                    // step with the rebuilt rows.
                    rows.removeAllViews()
                    rowHolders.clear()
                    userActionButtons.clear()
                    // The new arguments are a copy of the fragment's own with the answer's rows
                    // laid over them. Example: arguments with phone A and res_meta, plus an answer
                    // with phone B and a post_key, give rows built from phone B, the post and the
                    // original res_meta.
                    addRows(rows, Bundle(arguments ?: Bundle()).apply { putAll(page.rowArguments()) })
                }

                // On failure the rows built from the arguments stay as they were.
                override fun onFailure(call: retrofit2.Call<RestaurantPage>, t: Throwable) = Unit
            })
    }

    /**
     * Does nothing while the fragment has no activity; a null action is still handed on.
     */
    private fun resolve(action: ActionItemData?) {
        activity?.let { RestaurantKitInitialiser.communicator.resolveClickAction(it, action, null) }
    }

    override fun onNumberClicked(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number")))
    }

    override fun onRatingInfoClicked(action: ActionItemData) = resolve(action)
    override fun onPostClicked(postKey: String) {
        postPage?.expand()
        resolve(ActionItemData("open_post", postKey))
    }
    /**
     * A null deeplink is resolved as a null action rather than skipped.
     */
    override fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?) = resolve(deeplink?.let { ActionItemData("deeplink", it) })
    override fun handleClickAction(actionItemData: ActionItemData?) = resolve(actionItemData)
    override fun onProgressViewClicked() = openPhotoFlow(0, "source_res_page", false)
    override fun onItemDataClicked(itemData: Any?) {}
    override fun onActionItemClicked(actionItemData: ActionItemData, isFromButton: Boolean) = resolve(actionItemData)

    override fun onUserActionClicked(actionItemData: ActionItemData, type: Int?) = resolve(actionItemData)
    override fun onBookmarkClicked(source: Int, bookmarked: Boolean, trigger: String, clickAction: ActionItemData?) = resolve(clickAction)
    override fun openRatingFlow(source: String, rating: Double) {}
    override fun onShareClicked() {}
    override fun openBottomSheet(type: BottomSheetType, title: String) {}
    override fun openReviewFlow(source: String) {}
    override fun onMenuClicked(data: UserActionButtonData?) = resolve(data?.clickAction)

    /** A photo upload from the page starts once the page's queued work has run. */
    override fun openPhotoFlow(requestCode: Int, source: String, fromActionBar: Boolean) {
        // Nothing is posted while the view is null; an action-bar source replaces the given
        // source.
        view?.post(com.zomato.android.zcommons.anim.DispatchingRunnable(adapterInteraction, if (fromActionBar) "source_user_action_bar_res_page" else source, true))
    }

    /**
     * These keys name both the fragment's arguments and RestaurantPage's JSON fields, so changing
     * one also changes what the server answer must send.
     */
    companion object {
        const val ARG_RES_META = "res_meta"
        const val ARG_PHONE = "phone_number"
        const val ARG_RATING_INFO = "rating_info_action"
        const val ARG_RATINGS_BUTTON = "ratings_button"
        const val ARG_POST_KEY = "post_key"
        const val ARG_POST_TEXT = "post_text"
        const val ARG_CORE_FEATURE = "core_feature"
        const val ARG_USER_ACTION_BUTTONS = "user_action_buttons"
        const val ARG_ACTION_BUTTON = "action_button"
    }
}
