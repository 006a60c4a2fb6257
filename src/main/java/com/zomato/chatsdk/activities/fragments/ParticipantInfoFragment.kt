/*
 * Shows one TextView whose click is handed to SwitchingClickListener along with this fragment and
 * the number 22.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** A chat participant's details; its back button leaves. */
class ParticipantInfoFragment : Fragment() {
    /**
     * The whole page is a single TextView built in code, with no layout inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(SwitchingClickListener(this@ParticipantInfoFragment, 22)) }
}
