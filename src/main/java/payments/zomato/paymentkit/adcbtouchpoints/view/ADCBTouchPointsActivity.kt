/*
 * Pays with touch points; a value put in toastMessage reaches the observer registered in onCreate,
 * and showToast shows a message as a short toast.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver

/** Pays with a bank's touch points; the bank's messages show as toasts ([toastMessage]). */
class ADCBTouchPointsActivity : AppCompatActivity() {

    val toastMessage = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the activity as owner, values arrive only while it is started, and the observer is
        // dropped on destroy.
        toastMessage.observe(this, DispatchObserver(this, 8))
    }

    /**
     * Unlike Utils.showToast, this skips no empty message.
     */
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
