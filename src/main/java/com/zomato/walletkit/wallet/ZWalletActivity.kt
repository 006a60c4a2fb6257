package com.zomato.walletkit.wallet

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** The wallet screen, opened with its [InitModel] under extra "KEY_CONFIG". */
class ZWalletActivity : AppCompatActivity() {

    /** What the wallet opens for: the page, the least amount to add, where it was opened from, and its tracking id. */
    class InitModel(
        val pageType: ZWalletPageType? = null,
        val minAmount: String? = null,
        val source: String? = null,
        val trackId: String? = null,
    ) : Serializable

    var initModel: InitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.getSerializableExtra("KEY_CONFIG") as? InitModel
        setContentView(FrameLayout(this))
    }
}
