package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.m
import androidx.fragment.app.Fragment
import com.application.zomato.app.answerOnMain
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A restaurant's media showcase; its content fades in once the page is shown. Its back button leaves it and
 * its bottom container opens the container's action.
 */
class MediaShowCaseFragment : Fragment() {
    var animator: Animator? = null

    data class BottomContainer(val clickAction: ActionItemData? = null) : Serializable
    data class EverydayCookData(val bottomContainer: BottomContainer? = null) : Serializable

    var everydayCookData: EverydayCookData? = null

    /** The showcase on the app's network client, by restaurant. */
    interface MediaShowCaseService {
        @retrofit2.http.GET("restaurant/media_showcase")
        fun getShowCase(@retrofit2.http.Query("res_id") resId: String?): retrofit2.Call<EverydayCookData>
    }

    /** Whether the showcase is the one on screen. */
    var isShowCaseActive = true
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context).apply { alpha = 0f }
        animator = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f).setDuration(300L)
        val buttons = LinearLayout(inflater.context).also { root.addView(it) }
        TextView(inflater.context).also { buttons.addView(it) }.setOnClickListener(SwitchingClickListener(this, 1))
        TextView(inflater.context).also { buttons.addView(it) }.setOnClickListener(GenericFormClickListener(this, 1))
        // The exit button leaves full screen and the page; the refresh button shows the showcase again.
        TextView(inflater.context).also { buttons.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 1))
        TextView(inflater.context).also { buttons.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 1))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m(this, 2))
        if (savedInstanceState == null || everydayCookData == null) com.library.zomato.commonskit.CommonsServiceLocator.createService(MediaShowCaseService::class.java)
            .getShowCase(arguments?.getString("res_id")).answerOnMain { everydayCookData = it }
    }

    fun updateShowCaseState(isActive: Boolean) {
        isShowCaseActive = isActive
    }

    /** Shows the showcase again: it is active and fades in anew. */
    fun refreshShowCase() {
        updateShowCaseState(true)
        animator?.start()
    }
}
