/*
 * Shows a sheet holding one cross view, and a tap on it goes to a listener bound to this fragment.
 * Once the view is laid out, it posts a runnable that is given the view and the fragment. Any
 * dismissal of the sheet finishes the host activity, unless that activity is being recreated for a
 * configuration change.
 */
package com.library.zomato.ordering.preferences.view

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The user-preference sheet; closing it closes the screen that hosts it. Once laid out, it takes at most 60% of the screen. */
class UserPreferenceBottomSheetFragment : BottomSheetDialogFragment() {

    /** The sheet's state: how it was dismissed. */
    class UserPreferenceViewModel : androidx.lifecycle.ViewModel() {
        var dismissSource: String? = null
            /**
             * Anyone can read it, but only handleDismiss can write it.
             */
            private set

        fun handleDismiss(source: String) {
            dismissSource = source
        }
    }

    var viewModel: UserPreferenceViewModel? = null
    var crossButton: android.view.View? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(UserPreferenceViewModel::class.java)
        val cross = android.view.View(inflater.context).also { it.setOnClickListener(com.application.zomato.subscription.view.MultiTargetClickListener(this, 12)) }
        crossButton = cross
        return android.widget.FrameLayout(inflater.context).apply { addView(cross) }
    }
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting delays the runnable until after the first layout pass, when the view has a
        // measured size.
        view.post(androidx.camera.view.DispatchRunnable(6, view, this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // During a rotation isChangingConfigurations is true, and finishing the activity then
        // would close a screen that is only being recreated. With no activity, the safe call does
        // nothing.
        if (activity?.isChangingConfigurations != true) activity?.finish()
    }
}
