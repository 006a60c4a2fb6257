package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The delivery instructions sheet: its instruction snippets over a save button. */
class LocationDeliveryInstructionBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's snippets. */
    class BottomSheetData(val items: List<SnippetResponseData>? = null) : java.io.Serializable

    /** Kept in the arguments, so a sheet the system rebuilds still has its snippets. */
    var bottomSheetData: BottomSheetData?
        get() = arguments?.getSerializable("bottom_sheet_data") as? BottomSheetData
        set(value) { arguments = (arguments ?: Bundle()).apply { putSerializable("bottom_sheet_data", value) } }

    /** True once the instructions are filled; the save button then stays as it is. */
    var instructionsFilled = false

    /** Changes of the instructions picked (audio recorded, options checked). */
    val instructionsChangedLD = MutableLiveData<Any?>()

    private var saveButton: ZButton? = null

    fun getSaveButton(): ZButton = saveButton ?: ZButton(requireContext()).also { saveButton = it }

    /** The save button can be tapped, on the theme colour. */
    fun enableSaveButton() {
        val button = getSaveButton()
        button.isEnabled = true
        button.isClickable = true
        AtomicViewUtils.setRoundedBackground(ResourceUtils.getDimen(R.dimen.sushi_corner_radius), ResourceUtils.getColorFromAttr(R.attr.themeColor500), button)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(getSaveButton())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instructionsChangedLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 28))
        // The instructions the sheet opens with set its save button.
        instructionsChangedLD.value = bottomSheetData
    }
}
