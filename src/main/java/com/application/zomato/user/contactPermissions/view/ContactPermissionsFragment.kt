/*
 * Shows a single TextView as the screen's content; its tap goes to a SwitchingClickListener built
 * with this fragment.
 */
package com.application.zomato.user.contactPermissions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** Asks for access to contacts; its back button leaves. */
class ContactPermissionsFragment : Fragment() {
    /**
     * this@ContactPermissionsFragment is needed because inside apply the bare this is the
     * TextView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(SwitchingClickListener(this@ContactPermissionsFragment, 6)) }
}
