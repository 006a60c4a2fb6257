package com.application.zomato.user.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.commons.helpers.BasePreferencesManager

/** The side menu. */
class DrawerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val close = ImageView(requireContext())
        close.setOnClickListener(DispatchingClickListener(this, 6))
        return close
    }

    companion object {
        /** A button shows a badge when a count is stored under its count key. */
        @JvmStatic
        fun hasCountForKey(button: String?, countKey: String?): Boolean =
            button != null && countKey != null && BasePreferencesManager.getInt(countKey, 0) > 0
    }
}
