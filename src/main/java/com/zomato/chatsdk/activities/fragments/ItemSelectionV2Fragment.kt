/*
 * Builds a page with a back image and a submit button in code. Each click goes to a dispatcher
 * object that holds this fragment and a number. Listener is the shape a host implements to take an
 * ItemSelectionV2SubmitData.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.application.zomato.activities.DispatchClickListener
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo

/** Picks items in the chat; submit sends the picked counts. */
class ItemSelectionV2Fragment : Fragment() {

    interface Listener {
        fun onItemSelectionSubmitted(data: ItemSelectionV2Repo.ItemSelectionV2SubmitData)
    }

    /**
     * Only holds the repo. The viewModel field stays null until something outside sets it.
     */
    class ItemSelectionViewModel(val repo: ItemSelectionV2Repo) : ViewModel()

    var viewModel: ItemSelectionViewModel? = null
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val submit = Button(requireContext()).also { it.setText(com.application.zomato.R.string.submit) }
        submit.setOnClickListener(DispatchClickListener(this, 19))
        // The page's back button.
        val back = android.widget.ImageView(requireContext()).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@ItemSelectionV2Fragment, 18)) }
        // A LinearLayout's default orientation is horizontal, so back and submit sit side by side.
        return android.widget.LinearLayout(requireContext()).apply { addView(back); addView(submit) }
    }
}
