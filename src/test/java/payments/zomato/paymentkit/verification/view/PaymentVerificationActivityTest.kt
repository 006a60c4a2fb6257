/*
 * Checks that the verification screen follows its status LiveData. LOADING shows the loader
 * dialog's spinner. SUCCESS hides the spinner, ends the wait for a status, and finishes the
 * activity with RESULT_OK.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.view.View
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentVerificationActivityTest {

    @Test
    fun loaderShowsUntilTheStatusArrivesThenTheResultReturns() {
        val activity = Robolectric.buildActivity(PaymentVerificationActivity::class.java).setup().get()
        val vm = activity.getVerificationViewModel()
        vm.statusLD.value = Resource(Resource.Status.LOADING, null, null)
        assertEquals(View.VISIBLE, activity.loaderDialog.binding.loader.visibility)
        // Setting the value on the main thread reaches the active observer at once, so the finish
        // and the result code can be asserted straight after.
        vm.statusLD.value = Resource(Resource.Status.SUCCESS, "paid", null)
        assertFalse(vm.isAwaitingStatus)
        assertEquals(View.GONE, activity.loaderDialog.binding.loader.visibility)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
