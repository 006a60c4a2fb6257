package com.zomato.walletkit.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import java.io.Serializable

/** The wallet screen: shows the wallet cart for the InitModel passed as "KEY_CONFIG". */
class ZWalletActivity : AppCompatActivity() {

    /** What the wallet page is opened for (adding money, autopay), with the amount floor and tracking source. */
    data class InitModel(
        val pageType: ZWalletPageType? = null,
        val minAmount: Double? = null,
        val source: String? = null,
        val trackId: String? = null,
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = ZWalletCartFragment()
            fragment.arguments = Bundle().apply { putSerializable("init_model", intent.getSerializableExtra("KEY_CONFIG")) }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "ZWalletCartFragment").commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val handler = supportFragmentManager.findFragmentByTag("ZWalletCartFragment") as? BackPressHandler
        if (handler?.consumeBackPress() != true) super.onBackPressed()
    }
}
