package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** The notification preferences page; its action button goes to the presenter. */
class NotificationPrefsFragment : Fragment() {

    /** Carries out the page's action. */
    interface Presenter {
        fun onActionClicked()
    }

    var presenter: Presenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(SwitchingClickListener(this@NotificationPrefsFragment, 2)) }
}
