package com.application.zomato.user.profile.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.user.EditProfileActivity

/** The user's profile page; its header opens the profile editor. */
class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            addView(TextView(inflater.context).apply { setOnClickListener(GenericFormClickListener(this@ProfileFragment, 6)) })
            // The header's name row opens the editor too.
            addView(TextView(inflater.context).apply { setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this@ProfileFragment, 4)) })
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openCoverPhotoLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 1))
        openProfileLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 2))
    }

    fun handleProfileClick() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    companion object
}
