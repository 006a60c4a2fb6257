package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.feedingindia.cartPage.view.ObserverRouter
import com.zomato.commons.events.EventBus

/** The gift card purchase flow's page: the landing page, then the pages the flow opens over it; a purchase event closes it. */
class GiftCardLandingPageActivity : AppCompatActivity(), GiftCardCustomisationFragment.NavigationListener {

    private val purchaseObserver = ObserverRouter(this, 27)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(GiftCardPurchaseEvent, purchaseObserver)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, GiftCardLandingPageFragment(), "GiftCardLandingPageFragment").commitNow()
        }
    }

    override fun onDestroy() {
        EventBus.unregister(GiftCardPurchaseEvent, purchaseObserver)
        super.onDestroy()
    }

    override fun openFragment(fragment: Fragment, tag: String) {
        if (fragment is GiftCardCustomisationFragment) fragment.navigationListener = this
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(tag).commit()
    }

    /** EventBus key of a bought gift card. */
    object GiftCardPurchaseEvent
}
