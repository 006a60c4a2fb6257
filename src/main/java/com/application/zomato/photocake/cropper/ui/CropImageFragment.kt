package com.application.zomato.photocake.cropper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener

/** Crops a photo; its crop button asks the view model to crop. */
class CropImageFragment : Fragment() {

    /** The crop screen's actions. */
    class CropImageViewModel : ViewModel() {
        val uiAction = MutableLiveData<CropImageUiAction>()
        val uiState = kotlinx.coroutines.flow.MutableStateFlow(CropImageUiState())

        /** Builds the preview of the picked image: the screen moves to its preview mode. */
        fun generatePreview() {
            uiState.value = uiState.value.copy(mode = CropImageUiState.Mode.PREVIEW)
        }
    }

    /** What the screen was opened with: the variant picked (argument "selected_variant_id"). */
    data class InitData(val selectedVariantId: String?)

    val initData: InitData
        get() = InitData(arguments?.getString("selected_variant_id"))

    fun getUiState(): CropImageUiState? = viewModel?.uiState?.value

    var viewModel: CropImageViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(CropImageViewModel::class.java)
        val root = android.widget.LinearLayout(inflater.context)
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 3))
        // The preview / save button.
        TextView(inflater.context).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 3))
        return root
    }
}
