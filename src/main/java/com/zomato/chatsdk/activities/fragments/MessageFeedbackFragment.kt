package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.y1
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * The feedback options over a chat message: placed below the message (at [InitModel.y], lower when the
 * message has reactions), within the screen, and shown once placed.
 */
class MessageFeedbackFragment : Fragment() {

    /** The message's place on screen, its reactions and its feedback buttons. */
    class InitModel(val y: Float, val reaction: List<String>? = null, val buttons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null) : Serializable

    var initModel: InitModel? = null
    var containerView: FrameLayout? = null
    var feedbackView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val feedback = FrameLayout(inflater.context).apply { visibility = View.INVISIBLE }
        // Who has read the message.
        feedback.addView(android.widget.TextView(inflater.context).apply {
            setOnClickListener { parentFragmentManager.beginTransaction().add(android.R.id.content, ReadReceiptsFragment()).addToBackStack(null).commit() }
        })
        // Each feedback button carries out its action.
        initModel?.buttons?.forEach { data ->
            feedback.addView(com.zomato.ui.atomiclib.atom.ZButton(inflater.context).apply {
                setButtonData(data)
                setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(4, this@MessageFeedbackFragment, data))
            })
        }
        root.addView(feedback, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        containerView = root
        feedbackView = feedback
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(y1(this, 10))
    }

    /** The action a feedback button carries; resolved on the fragment's activity. */
    fun handleClickAction(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        val action = actionItemData ?: return
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }
}
