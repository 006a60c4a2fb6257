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
    }

    var viewModel: CropImageViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(CropImageViewModel::class.java)
        return TextView(inflater.context).apply { setOnClickListener(GenericFormClickListener(this@CropImageFragment, 3)) }
    }
}
