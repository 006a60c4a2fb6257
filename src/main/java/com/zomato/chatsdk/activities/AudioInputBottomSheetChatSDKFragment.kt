package com.zomato.chatsdk.activities

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.ui.atomiclib.utils.artSized
import java.io.Serializable

/**
 * The chat's voice-note sheet; its submit button hands the recording to the [Interaction], its send button hands the
 * saved file to the [SubmitListener].
 */
class AudioInputBottomSheetChatSDKFragment : DialogFragment() {
    interface Interaction {
        fun submitRecording()
        /** The sheet's close button was tapped. */
        fun onCloseClicked() {}
    }

    var interaction: Interaction? = null
    var submitButton: View? = null
    var closeButton: View? = null
    var sendButton: View? = null

    /** The text recognised from the recording. */
    var recognizedText: TextView? = null

    /** Tells how long the recording has run. */
    interface AudioInteraction {
        fun getRecordingTimeLD(): LiveData<Long?>
    }

    var audioInteraction: AudioInteraction? = null

    /** A running recording: how long it has gone on. */
    class Recorder(private val startedAtMs: Long = SystemClock.elapsedRealtime()) {
        val elapsedSeconds: Long get() = (SystemClock.elapsedRealtime() - startedAtMs) / 1000
    }

    /** The recording's state: its file once saved, the text recognised from it, the recorder while recording. */
    class AudioViewModel : ViewModel() {
        val audioFilePathLD = MutableLiveData<String?>()
        val recognizedTextLD = MutableLiveData<String?>()
        var recorder: Recorder? = null
    }

    var audioViewModel: AudioViewModel? = null

    /** The message the voice note answers, from the sheet's arguments. */
    class FragmentData(val parentMessageId: String?) : Serializable

    val fragmentData: FragmentData?
        get() = arguments?.getSerializable(ARG_FRAGMENT_DATA) as? FragmentData

    /** A voice note to send: the message it answers, its file and its length. */
    class AudioBottomSheetFragmentSubmitData(val parentMessageId: String?, val filePath: String, val mediaMetaData: MediaMetaData)

    interface SubmitListener {
        fun onAudioSubmitted(data: AudioBottomSheetFragmentSubmitData, conversationId: String?, replyData: String?, quickReplyPillId: Int?)
    }

    var submitListener: SubmitListener? = null
    var conversationId: String? = null

    /** The message being replied to, if any. */
    var replyData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioViewModel = ViewModelProvider(this)[AudioViewModel::class.java]
        // The recording starts as the sheet opens.
        audioViewModel?.let { it.recorder = it.recorder ?: Recorder() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val submit = View(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 17)); it.artSized(com.application.zomato.R.drawable.placeholder_select) }
        submitButton = submit
        closeButton = View(inflater.context).also { it.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 19)); it.artSized(com.application.zomato.R.drawable.placeholder_close) }
        sendButton = View(inflater.context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 17)); it.artSized(com.application.zomato.R.drawable.placeholder_action) }
        recognizedText = TextView(inflater.context)
        return com.zomato.ui.atomiclib.utils.column(submit, closeButton!!, sendButton!!, recognizedText!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioViewModel?.recognizedTextLD?.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 21))
    }

    companion object {
        const val ARG_FRAGMENT_DATA = "fragment_data"
        const val QUICK_REPLY_PILL_ID = "QUICK_REPLY_PILL_ID"
    }
}
