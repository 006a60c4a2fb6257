package com.application.zomato.user.profile.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.user.EditProfileActivity
import com.google.android.material.appbar.AppBarLayout

/**
 * The user's profile page, loaded through the app's network client: its header (a tap opens the user's profile),
 * the user's reviews and the feed of their reviews.
 */
class ProfileFragment : Fragment(), com.application.zomato.user.profile.view.UserProfileHeaderView.HeaderListener,
    com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel.Interaction {

    /** The page's views: the coordinator and the collapsing profile header in it. */
    class Binding(val coordinatorLayout: CoordinatorLayout?, val profileHeader: ProfileHeader?)
    class ProfileHeader(val binding: HeaderBinding)
    class HeaderBinding(val rootView: View)

    /** The page's toolbar; a refresh lays it out again for the signed-in state. */
    class CrystalToolbar(val view: View) {
        fun refresh() = view.requestLayout()
    }

    var binding: Binding? = null
    lateinit var crystalToolbar: CrystalToolbar

    /** Whether a sign-in still has to refresh the toolbar. */
    var isLoggedIn = false

    /** The header's text: the user's name, as the page last heard it. */
    var headerText: TextView? = null
    val profileTextLD = MutableLiveData<String?>()

    fun updateProfileText(text: String?) {
        headerText?.text = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val header = TextView(context).apply { setOnClickListener(GenericFormClickListener(this@ProfileFragment, 6)) }.also { headerText = it }
        val headerRow = android.widget.LinearLayout(context).apply {
            addView(header)
            // The header's name row opens the editor too.
            addView(TextView(context).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@ProfileFragment, 4)) })
        }
        profileHeaderView = com.application.zomato.user.profile.view.UserProfileHeaderView(context).apply {
            viewModel = com.application.zomato.user.profile.view.UserProfileHeaderView.HeaderViewModel(null, this@ProfileFragment)
        }
        val appBar = AppBarLayout(context).apply {
            addView(headerRow)
            addView(profileHeaderView)
        }
        // The user's details (photo, name, followers, expertise) under the header row.
        com.application.zomato.databinding.SearchUserItemBinding.inflate(inflater, appBar, true)
        // The cover photo row opens the cover photo screen.
        appBar.addView(android.widget.ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_action); setOnClickListener { openCoverPhotoLD.value = Unit } })
        reviewsView = android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL; appBar.addView(this) }
        feedView = android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL; appBar.addView(this) }
        val coordinator = CoordinatorLayout(context)
        coordinator.addView(appBar, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding = Binding(coordinator, ProfileHeader(HeaderBinding(appBar)))
        crystalToolbar = CrystalToolbar(header)
        return coordinator
    }

    /** The profile's header: the URL of the user's public profile (empty: none yet). */
    class HeaderViewModel(var profileUrl: String? = null)

    /** The profile page as the server sends it. */
    class ProfilePageData(
        @com.google.gson.annotations.SerializedName("name") val name: String? = null,
        @com.google.gson.annotations.SerializedName("profile_url") val profileUrl: String? = null,
        @com.google.gson.annotations.SerializedName("reviews") val reviews: List<com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel.ReviewData>? = null,
    )

    /** The profile page on the app's network client. */
    interface ProfileService {
        @retrofit2.http.GET("user/profile")
        fun getProfile(): retrofit2.Call<ProfilePageData>
    }

    class ProfileViewModel : androidx.lifecycle.ViewModel() {
        val headerViewModel = HeaderViewModel()
        val pageLD = MutableLiveData<com.zomato.commons.network.Resource<ProfilePageData>>()

        /** Loads the page; the header keeps the profile URL it brought. */
        fun load() {
            pageLD.value = com.zomato.commons.network.Resource.loading()
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(ProfileService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getProfile().enqueue(object : retrofit2.Callback<ProfilePageData> {
                    override fun onResponse(call: retrofit2.Call<ProfilePageData>, response: retrofit2.Response<ProfilePageData>) {
                        val body = response.body()
                        body?.let { headerViewModel.profileUrl = it.profileUrl }
                        pageLD.postValue(if (response.isSuccessful && body != null) com.zomato.commons.network.Resource.success(body) else com.zomato.commons.network.Resource.error(response.message()))
                    }

                    override fun onFailure(call: retrofit2.Call<ProfilePageData>, t: Throwable) {
                        pageLD.postValue(com.zomato.commons.network.Resource.error(t.message))
                    }
                })
        }
    }

    /** The header view, and the rows of the user's reviews and of their feed. */
    var profileHeaderView: com.application.zomato.user.profile.view.UserProfileHeaderView? = null
    var reviewsView: android.widget.LinearLayout? = null
    var feedView: android.widget.LinearLayout? = null
    var reviewsViewModel: com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel? = null
    var feedViewModel: com.application.zomato.user.profile.viewModel.ProfileFeedViewModel? = null

    /** A tap on the header opens the user's profile. */
    override fun onProfileHeaderClicked(profileId: String?) {
        openProfileLD.value = profileId
    }

    /** A review snippet's tap opens the review, as a feed row's does. */
    override fun onReviewSnippetClicked(position: Int, reviewData: com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel.ReviewData?) {
        feedViewModel?.reviewItemListener?.onReviewClicked(reviewData)
    }

    /** Shows the loaded page: the name, a snippet per review and a feed row per review. */
    fun bindPage(page: ProfilePageData) {
        profileTextLD.value = page.name
        val reviews = reviewsView ?: return
        val feed = feedView ?: return
        reviews.removeAllViews()
        feed.removeAllViews()
        reviewsViewModel?.reviews?.clear()
        page.reviews.orEmpty().forEachIndexed { index, review ->
            val snippet = com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel.ReviewSnippet(review, index)
            reviewsViewModel?.reviews?.add(snippet)
            reviews.addView(TextView(reviews.context).apply {
                text = review.reviewId
                setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(
                    com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel.ReviewSnippetListener(snippet, this@ProfileFragment), 24))
            })
            val row = com.application.zomato.user.profile.viewHolder.FeedReviewViewHolder(TextView(feed.context), feedViewModel?.reviewItemListener)
            row.itemView.setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(0, row, com.application.zomato.user.profile.model.FeedReviewItemRvData(review)))
            feed.addView(row.itemView)
        }
    }

    val profileViewModel: ProfileViewModel?
        get() = androidx.lifecycle.ViewModelProvider(this)[ProfileViewModel::class.java]

    /** Asks to open the user's profile: the public page when it has a URL, else the editor. */
    val openProfileLD = androidx.lifecycle.MutableLiveData<Any?>()

    /** A web page to open in a custom tab (the user's public profile). */
    val openUrlLD = androidx.lifecycle.MutableLiveData<String?>()

    fun openProfileUrl(url: String?) {
        openUrlLD.value = url
    }

    /** Asks for the cover photo screen. */
    val openCoverPhotoLD = androidx.lifecycle.MutableLiveData<Any?>()

    /** The page has loaded (the tab host hears it), and whether the header is expanded. */
    val pageLoadedLD = MutableLiveData<Any?>()
    val headerExpandedLD = MutableLiveData<Boolean?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openCoverPhotoLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 1))
        pageLoadedLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
        headerExpandedLD.observe(viewLifecycleOwner, SwitchObserver(this, 7))
        profileTextLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 4))
        openProfileLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 2))
        openUrlLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 6))
        reviewsViewModel = androidx.lifecycle.ViewModelProvider(this)[com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel::class.java]
        feedViewModel = androidx.lifecycle.ViewModelProvider(this)[com.application.zomato.user.profile.viewModel.ProfileFeedViewModel::class.java]
        profileViewModel?.pageLD?.observe(viewLifecycleOwner) { it.data?.let { page -> bindPage(page); pageLoadedLD.value = page } }
        if (savedInstanceState == null) profileViewModel?.load()
    }

    /** The parent fragment, else the activity, when it is a [type]. */
    fun <T> getFromParent(type: Class<T>): T? =
        (parentFragment?.takeIf { type.isInstance(it) } ?: activity?.takeIf { type.isInstance(it) })?.let { type.cast(it) }

    fun handleProfileClick() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    companion object
}
