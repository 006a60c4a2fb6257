/*
 * Hosts the gift card balance page as a vertical layout, with a button on top and a container
 * below it that holds the balance fragment. The button's data comes from the launching intent's
 * serialized extra. If that extra is absent or of another type, an empty ButtonData is used
 * instead.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The gift card balance page (a [GiftCardBalanceFragment] below its button); its button's action goes to the wallet kit's action handler. */
class GiftCardBalanceActivity : FragmentActivity() {
    lateinit var button: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buttonData = intent.getSerializableExtra(EXTRA_BUTTON) as? ButtonData ?: ButtonData()
        button = ZButton(this).apply {
            setButtonData(buttonData)
            setOnClickListener(DispatchClickListener(14, this@GiftCardBalanceActivity, buttonData))
        }
        setContentView(android.widget.LinearLayout(this).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(button)
            addView(android.widget.FrameLayout(context).apply { id = com.application.zomato.R.id.giftCardBalanceContainer })
        })
        // Only a fresh start adds the fragment. After recreation the fragment manager restores it,
        // and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(com.application.zomato.R.id.giftCardBalanceContainer, GiftCardBalanceFragment()).commitNow()
        }
    }

    companion object {
        const val EXTRA_BUTTON = "button"
    }
}
