/*
 * The fragment's whole view is one text view whose taps go to a shared indexed listener under kind
 * 3. The fragment offers that listener a login check, the profile editor and the common login
 * flow.
 */
package com.application.zomato.tabbed.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.activities.IndexedClickListener
import com.application.zomato.app.CommonLib
import com.application.zomato.user.EditProfileActivity

/** The user tab; its header opens the user's profile, or the login when nobody is signed in. */
class TabbedUserFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(IndexedClickListener(this@TabbedUserFragment, 3)) }

    /**
     * Asks the common library on every call, so the answer follows sign-in changes.
     */
    fun isUserLoggedIn(): Boolean = CommonLib.isLoggedIn()

    fun openUserProfile() {
        // requireContext throws if the fragment is not attached.
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    fun openLogin() {
        CommonLib.openLoginFlow(false, activity, "tabbed_user", null)
    }
}
