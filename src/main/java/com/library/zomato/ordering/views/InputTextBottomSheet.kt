package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.faq.views.DispatchingClickListener
import com.library.zomato.ordering.views.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Asks the user for a text and sends it with the bottom button's action. */
class InputTextBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    class InputData(var text: String? = null)

    class InputViewHolder(val inputField: EditText) {
        val inputData: InputData
            get() = InputData(inputField.text?.toString())
    }

    data class SheetData(val bottomButton: ButtonData? = null) : Serializable

    var sheetData: SheetData? = null

    /** The largest share of the screen's height the sheet may take. */
    var maxHeightFraction = 0.85f
    var inputViewHolder: InputViewHolder? = null
    var overlay: NitroOverlay? = null

    /** The last answer of the API call. */
    var apiResponse: ApiCallActionResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val field = EditText(requireContext())
        inputViewHolder = InputViewHolder(field)
        overlay = NitroOverlay(requireContext())
        val submit = Button(requireContext()).also { it.setText(com.application.zomato.R.string.submit) }
        submit.setOnClickListener(DispatchingClickListener(this, 20))
        root.addView(field)
        root.addView(submit)
        root.addView(overlay)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(androidx.camera.core.TargetRunnable(this, 9))
        // Once laid out, the sheet is held under its share of the screen.
        view.post(androidx.camera.core.e1(7, view, this))
    }
}
