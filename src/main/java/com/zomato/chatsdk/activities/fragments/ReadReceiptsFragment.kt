/*
 * Shows one TextView whose click is handed to this package's ClickDispatcher along with the
 * fragment and the number 18. MessageFeedbackFragment adds it over the activity's content with a
 * back stack entry.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.loginConsent.ClickDispatcher

/** Who has read a chat message; its back button leaves. */
class ReadReceiptsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(ClickDispatcher(this@ReadReceiptsFragment, 18)) }
}
