package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.image.ImageData

/** The hand-cricket game screen; its top image (argument "top_image") runs its click action when tapped. */
class HCGamePlayFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(requireContext())
        image.setOnClickListener(MultiActionClickListener(10, this, arguments?.getSerializable("top_image") as? ImageData))
        return image
    }

    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        ActionItemResolver.resolve(action, context)
    }
}
