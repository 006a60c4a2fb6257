package payments.zomato.paymentkit.banksv2

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

/** The list of banks to pay with; the picked bank goes back to the caller. */
class BankOptionsActivity : AppCompatActivity() {

    val bankSelectedLD = MutableLiveData<BankSelectionEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        bankSelectedLD.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 24))
    }
}
