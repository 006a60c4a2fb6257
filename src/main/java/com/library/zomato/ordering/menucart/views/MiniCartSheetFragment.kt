package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.application.zomato.language.sideProfile.TaggedClickListener

/** The small cart sheet over the menu; its close button closes it. */
class MiniCartSheetFragment : DialogFragment() {

    lateinit var closeButton: View

    /** The sheet's back arrow; it closes the sheet too. */
    var backButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        closeButton = View(inflater.context).also { it.setOnClickListener(TaggedClickListener(this, 12)); root.addView(it) }
        backButton = View(inflater.context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 10)); root.addView(it) }
        return root
    }

    fun closeSheet() {
        dismissAllowingStateLoss()
    }
}
