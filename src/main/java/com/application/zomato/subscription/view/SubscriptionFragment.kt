package com.application.zomato.subscription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.loginConsent.ClickDispatcher

/** The subscription page; its footer button runs the footer's action. */
class SubscriptionFragment : Fragment() {
    var viewModel: SubscriptionViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        return Button(inflater.context).also { it.setOnClickListener(ClickDispatcher(this, 2)) }
    }
}
