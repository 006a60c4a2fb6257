/*
 * Builds a vertical list with one button per option stored in its arguments, and gives each button
 * a click listener made from this sheet and that option. The listener is held weakly: newInstance
 * sets it directly, and onAttach falls back to the parent fragment or the host context when the
 * reference is missing or cleared.
 */
package com.application.zomato.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/** The sheet with the sign-in options that don't fit the login page; a tapped option goes to [listenerRef]. */
class MoreLoginBottomSheet : DialogFragment() {

    interface Listener {
        fun onLoginOptionSelected(option: LoginOptionButtonV2)
    }

    var listenerRef: WeakReference<Listener>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet rebuilt by the system starts with no reference, so the parent fragment is tried
        // before the activity.
        if (listenerRef?.get() == null) {
            (parentFragment as? Listener ?: context as? Listener)?.let { listenerRef = WeakReference(it) }
        }
    }

    /**
     * Options travel in the arguments as an ArrayList, so they outlive recreation; missing or
     * mistyped arguments give an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    val options: List<LoginOptionButtonV2>
        get() = arguments?.getSerializable(ARG_OPTIONS) as? List<LoginOptionButtonV2> ?: emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        options.forEach { option ->
            root.addView(Button(inflater.context).apply {
                text = option.text
                setOnClickListener(MultiClickListener(0, this@MoreLoginBottomSheet, option))
            })
        }
        return root
    }

    companion object {
        const val ARG_OPTIONS = "options"

        @JvmStatic
        fun newInstance(options: List<LoginOptionButtonV2>, listener: Listener) = MoreLoginBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(ARG_OPTIONS, ArrayList(options)) }
            listenerRef = WeakReference(listener)
        }
    }
}
