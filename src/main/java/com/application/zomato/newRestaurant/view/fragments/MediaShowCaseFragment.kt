package com.application.zomato.newRestaurant.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Shows a restaurant's everyday-cook media; its bottom container opens the container's action. */
class MediaShowCaseFragment : Fragment() {

    data class BottomContainer(val clickAction: ActionItemData? = null) : Serializable
    data class EverydayCookData(val bottomContainer: BottomContainer? = null) : Serializable

    var everydayCookData: EverydayCookData? = null

    /** Whether the showcase is the one on screen. */
    var isShowCaseActive = true
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 1))
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 1))
        return root
    }

    fun updateShowCaseState(isActive: Boolean) {
        isShowCaseActive = isActive
    }
}
