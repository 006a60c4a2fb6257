/*
 * A bare Button is the whole view; once the view exists, the dashboard page is fetched through
 * WalletPagesApi, and a reply carrying a button labels and wires the view through setButton. A
 * failed call, or a reply without a button, leaves a blank button.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.application.zomato.user.drawer.DrawerClickHandler
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.lifecycleScope
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletPagesApi
import kotlinx.coroutines.launch

/** The wallet dashboard, loaded through the wallet kit's client; its button carries out its click action. */
class ZWalletDashboardFragment : Fragment() {
    var button: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).also { button = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle's scope cancels the load when the view is destroyed, so setButton is
        // never reached for a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            val page = try {
                RetrofitHelper.createService(WalletPagesApi::class.java, "walletkit").dashboard().body()?.response
            } catch (e: Exception) {
                null
            }
            page?.button?.let { setButton(it) }
        }
    }

    /** Shows [data] on the dashboard's button. */
    fun setButton(data: ButtonData) {
        button?.text = data.text
        // DrawerClickHandler gets kind 9, this fragment and the button data.
        button?.setOnClickListener(DrawerClickHandler(9, this, data))
    }
}
