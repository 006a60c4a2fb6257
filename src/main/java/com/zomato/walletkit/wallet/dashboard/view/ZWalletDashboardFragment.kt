package com.zomato.walletkit.wallet.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.application.zomato.user.drawer.DrawerClickHandler
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The wallet dashboard; its button carries out its click action. */
class ZWalletDashboardFragment : Fragment() {
    var button: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).also { button = it }

    /** Shows [data] on the dashboard's button. */
    fun setButton(data: ButtonData) {
        button?.text = data.text
        button?.setOnClickListener(DrawerClickHandler(9, this, data))
    }
}
