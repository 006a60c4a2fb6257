/*
 * Drives screens through their LiveData under Robolectric and checks what they show. The payment
 * options page copies each non-null list into its adapter and takes its title from the header.
 * When an option is tapped, the page finishes and returns that option's action as its result. The
 * top-up and bank-transfer screens are checked for the values they react to.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

@RunWith(RobolectricTestRunner::class)
class ResultObserverTest {

    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun paymentOptionsPageListsTheCuratedOptionsAndKeepsThemOnNull() {
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        val items = listOf(
            PaymentOptionsListItem.SectionHeader(0, "Cards", null, null),
            PaymentOptionsListItem.Option(0, PaymentOption("Visa"), "Cards"),
        )
        page.viewModel.optionsListLiveData.value = items
        // The adapter receives the list exactly as set; a later null is ignored, so the old rows
        // stay.
        assertEquals(items, page.adapter.currentList)
        page.viewModel.optionsListLiveData.value = null
        assertEquals(items, page.adapter.currentList)

        page.viewModel.header.value = Header(title = "Pay with")
        assertEquals("Pay with", page.titleTextView!!.text.toString())
        // A tapped option goes back to the caller.
        val list = (page.titleTextView!!.parent as ViewGroup).getChildAt(2) as RecyclerView
        // Robolectric does no layout pass on its own, so the RecyclerView is measured and laid out
        // at a fixed 1080 by 1000 before any row can become a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1000)
        page.viewModel.optionsListLiveData.value = listOf(PaymentOptionsListItem.Option(0, PaymentOption("Visa", "select"), "Cards"))
        // The adapter applies a new list asynchronously, so the test waits on the main thread
        // until it holds the single row.
        com.application.zomato.app.awaitMain { page.adapter.currentList.size == 1 }
        // A second layout pass binds the new row as child 0, so it can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1000)
        list.getChildAt(0).performClick()
        assertTrue(page.isFinishing)
        // The option's action string select comes back as Utils.Actions.SELECT under KEY_ACTION in
        // the result intent.
        assertEquals(Utils.Actions.SELECT, shadowOf(page).resultIntent.getSerializableExtra(PaymentOptionsActivity.KEY_ACTION))
    }

    @Test
    fun paymentScreensApplyTheirObservedValues() {
        // The top-up screen asks for the default method once when it opens, then clears the ask.
        val topUp = Robolectric.buildActivity(TopUpWalletActivity::class.java).setup().get()
        assertEquals(false, topUp.viewModel.refreshDefaultPaymentMethod.value)

        val bank = Robolectric.buildActivity(BankTransferVerificationActivity::class.java).setup().get()
        val container = bank.findViewById<FrameLayout>(R.id.renamedtransfer_instruction_fragment_container)
        // true shows the instructions container and null hides it, and neither value closes the
        // screen.
        bank.showInstructions.value = true
        assertEquals(View.VISIBLE, container.visibility)
        bank.showInstructions.value = null
        assertEquals(View.GONE, container.visibility)
        assertFalse(bank.isFinishing)
    }
}
