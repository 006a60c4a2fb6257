/*
 * Shows a dialog with a title and two buttons, built in code from viewData. ChatSDKDialogBuilder
 * creates the fragment, sets viewData and listener on it, then shows it, so both are in place
 * before onCreateView reads them. Button clicks only call the listener and pass the dialog itself.
 * The dialog never closes itself on a click, so the listener decides whether to dismiss it.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData

/** The chat's dialog: a title and its positive and neutral buttons, told to [listener]. */
class ChatSDKDialogFragment : DialogFragment() {

    /**
     * Both callbacks receive the dialog, so one listener can tell dialogs apart and dismiss the
     * one clicked.
     */
    interface DialogListener {
        fun onPositiveButtonClicked(dialog: ChatSDKDialogFragment)
        fun onNeutralButtonClicked(dialog: ChatSDKDialogFragment)
    }

    /**
     * A plain field, not a fragment argument. With it null, the title and both button texts are
     * empty.
     */
    var viewData: ChatSDKDialogViewData? = null
    var listener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its data and listener are its opener's and die with the screen: a recreated dialog closes rather than show a blank, dead one.
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back and outside taps close the dialog unless isBlocking is true. A missing viewData or
        // a null isBlocking leaves it cancelable.
        isCancelable = viewData?.isBlocking != true
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(inflater.context).apply { text = viewData?.title })
        root.addView(Button(inflater.context).apply {
            text = viewData?.positiveAction?.text
            // With no listener, a tap does nothing and the dialog stays open.
            setOnClickListener { listener?.onPositiveButtonClicked(this@ChatSDKDialogFragment) }
        })
        root.addView(Button(inflater.context).apply {
            text = viewData?.neutralAction?.text
            setOnClickListener { listener?.onNeutralButtonClicked(this@ChatSDKDialogFragment) }
        })
        return root
    }

    /** Builds and shows the dialog over [activity]. */
    class ChatSDKDialogBuilder(private val activity: FragmentActivity) {
        var viewData: ChatSDKDialogViewData? = null
        var listener: DialogListener? = null

        /**
         * Every call creates a new fragment. Two calls show two dialogs under the same fixed tag.
         */
        fun show(): ChatSDKDialogFragment {
            val dialog = ChatSDKDialogFragment()
            dialog.viewData = viewData
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, "ChatSDKDialogFragment")
            return dialog
        }
    }
}
