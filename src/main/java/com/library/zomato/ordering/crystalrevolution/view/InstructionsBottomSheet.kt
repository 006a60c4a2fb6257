package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.zomato.crystal.data.InstructionData
import java.io.Serializable

/** The delivery-instructions sheet; its submit button hands the filled-in instructions to the [Listener] and closes. */
class InstructionsBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /** What the sheet opens with: which kind of instructions it asks for. */
    class InitModel(val bottomSheetType: String? = null) : Serializable

    interface Listener {
        fun onInstructionsSubmitted(type: String, instructions: List<InstructionData>)
    }

    var listener: Listener? = null
    /** The instruction typed for each option, by option id. */
    val instructionsMap = LinkedHashMap<String, InstructionData?>()
    var submitButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val submit = View(inflater.context)
        submit.setOnClickListener(MultiActionClickListener(4, this, arguments?.getSerializable(ARG_INIT_MODEL) as? InitModel))
        submitButton = submit
        return FrameLayout(inflater.context).apply { addView(submit) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once laid out, a tall sheet is held under its cap.
        view.post(androidx.camera.camera2.internal.d0(9, this, view))
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
    }
}
