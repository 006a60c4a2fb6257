package payments.zomato.paymentkit.upicollect.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver

/** Waits for a UPI payment request to be approved; [message] tells where it stands. */
class VPAVerificationActivity : AppCompatActivity() {

    var messageTextView: TextView? = null
    val message = MutableLiveData<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageTextView = TextView(this).also { setContentView(it) }
        message.observe(this, DispatchObserver(this, KIND_MESSAGE))
    }

    companion object {
        /** Any kind past the others of DispatchObserver reaches this screen's branch. */
        private const val KIND_MESSAGE = 12
    }
}
