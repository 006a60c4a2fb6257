package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.w
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A bottom sheet asking whether the picked location is right; its secondary button carries out its
 * action and closes the prompt. Once laid out, the sheet peeks at the height of its content.
 */
class LocationCorrectionPromptFragment : BottomSheetDialogFragment() {

    /** What the prompt opens with: its secondary button. */
    class LocationCorrectionPromptInitModel(val secondaryButton: ButtonData? = null, val primaryButton: ButtonData? = null) : Serializable

    var secondaryButton: ZButton? = null
    var primaryButton: ZButton? = null

    /** The prompt's parts whose heights make up the sheet's height (null when this prompt has none). */
    var atmAddressAndDistanceLayout: View? = null
    var chatMarkerLayout: View? = null
    var correctPinCheckboxView: View? = null
    var radioButtonsGroupLayout: View? = null
    var resolveFast2FA: View? = null
    var correctPinButton: View? = null
    var textErrorDetails: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? LocationCorrectionPromptInitModel
        val button = ZButton(inflater.context).apply { text = initModel?.secondaryButton?.text }
        button.setOnClickListener(MultiActionClickListener(15, this, initModel))
        secondaryButton = button
        val primary = ZButton(inflater.context).apply { text = initModel?.primaryButton?.text }
        primary.setOnClickListener(com.application.zomato.login.ClickDispatcher(10, this, initModel))
        primaryButton = primary
        correctPinButton = primary
        return android.widget.LinearLayout(inflater.context).apply { addView(primary); addView(button) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(w(9, this, view))
    }

    fun onButtonClicked(button: ButtonData?) {
        ActionItemResolver.resolve(button?.clickAction, activity)
        dismiss()
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
    }
}
