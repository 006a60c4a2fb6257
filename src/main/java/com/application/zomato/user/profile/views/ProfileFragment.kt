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

/** The user's profile page; its header opens the profile editor. */
class ProfileFragment : Fragment() {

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
        val appBar = AppBarLayout(context).apply { addView(headerRow) }
        // The user's details (photo, name, followers, expertise) under the header row.
        com.application.zomato.databinding.SearchUserItemBinding.inflate(inflater, appBar, true)
        val coordinator = CoordinatorLayout(context)
        coordinator.addView(appBar, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding = Binding(coordinator, ProfileHeader(HeaderBinding(appBar)))
        crystalToolbar = CrystalToolbar(header)
        return coordinator
    }

    /** The profile's header: the URL of the user's public profile (empty: none yet). */
    class HeaderViewModel(var profileUrl: String? = null)
    class ProfileViewModel : androidx.lifecycle.ViewModel() {
        val headerViewModel = HeaderViewModel()
    }

    val profileViewModel: ProfileViewModel?
        get() = androidx.lifecycle.ViewModelProvider(this)[ProfileViewModel::class.java]

    /** Asks to open the user's profile: the public page when it has a URL, else the editor. */
    val openProfileLD = androidx.lifecycle.MutableLiveData<Any?>()

    fun openProfileUrl(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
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
    }

    /** The parent fragment, else the activity, when it is a [type]. */
    fun <T> getFromParent(type: Class<T>): T? =
        (parentFragment?.takeIf { type.isInstance(it) } ?: activity?.takeIf { type.isInstance(it) })?.let { type.cast(it) }

    fun handleProfileClick() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    companion object
}
