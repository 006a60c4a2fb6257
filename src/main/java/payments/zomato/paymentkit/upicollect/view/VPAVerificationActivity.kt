package payments.zomato.paymentkit.upicollect.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.reviewsFeed.feedback.FeedbackEventObserver
import com.zomato.reviewsFeed.feedback.FeedbackResultObserver

/** Waits for a UPI payment request to be approved; [message] tells where it stands. */
class VPAVerificationActivity : AppCompatActivity() {

    var messageTextView: TextView? = null
    val message = MutableLiveData<String?>()
    var progressBar: ProgressBar? = null
    var statusText: TextView? = null
    val status = MutableLiveData<String?>()
    /** How far the approval wait has run, 0 to 100. */
    val progress = MutableLiveData<Int?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            messageTextView = TextView(context).also { addView(it) }
            statusText = TextView(context).also { addView(it) }
            progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also { addView(it) }
        })
        progress.observe(this, FeedbackEventObserver(this, 6))
        status.observe(this, FeedbackResultObserver(this, 8))
        message.observe(this, DispatchObserver(this, KIND_MESSAGE))
    }

    companion object {
        /** Any kind past the others of DispatchObserver reaches this screen's branch. */
        private const val KIND_MESSAGE = 12
    }
}
