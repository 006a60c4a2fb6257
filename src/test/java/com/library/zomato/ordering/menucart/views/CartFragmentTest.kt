package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.repo.MenuSelectionRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    open class Host : FragmentActivity(), CoreFeaturesInteractionListener {
        val actions = MutableLiveData<ActionItemData>()
        var closed = 0
        val repo = MenuSelectionRepo(countryId = 1, serviceType = "delivery")
        override fun getCartActionEvent(): LiveData<ActionItemData> = actions
        override fun onCartClosed() { closed++ }
        @Suppress("UNCHECKED_CAST")
        override fun <T> provideDependency(clazz: Class<T>): T? = if (clazz == MenuSelectionRepo::class.java) repo as T else null
    }

    private fun open(): Pair<Host, CartFragment> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val cart = CartFragment()
        cart.show(host.supportFragmentManager, "cart")
        host.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return host to cart
    }

    @Test
    fun cartSheetOpensWithItsViewModelsAndPaymentsClient() {
        val (host, cart) = open()
        assertNotNull(cart.viewModel)
        assertEquals("1", cart.paymentsClient!!.countryId)
        assertTrue(cart.viewModel!!.isViewCreated)
        assertEquals(View.VISIBLE, cart.closeButtonContainer.visibility)
        // The close button closes the sheet and the host hears of it.
        cart.closeZButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(1, host.closed)
    }
}
