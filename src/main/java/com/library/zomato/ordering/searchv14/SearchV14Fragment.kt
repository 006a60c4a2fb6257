package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.room.s
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The search page (v14); its search animation plays once the page is shown. */
class SearchV14Fragment : Fragment() {
    var lottieAnimationView: ZLottieAnimationView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZLottieAnimationView(inflater.context).also { lottieAnimationView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(s(this, 8))
    }
}
