package com.zomato.chatsdk.activities.fragments.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** Base of the chat's image preview pages: opens the media picker for a pending selection and takes its pick. */
open class ImagePreviewBaseFragment : Fragment() {

    /** What the open picker picks for; cleared after each result. */
    var pendingSelection: String? = null

    /** Each pick: the selection it was for and the chosen media. */
    val mediaSelectedLD = MutableLiveData<Pair<String?, List<String>>>()

    @Suppress("UNCHECKED_CAST")
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.camera.lifecycle.b_2(this, 1) as ActivityResultCallback<ActivityResult>
    )

    /** Opens the picker [intent] for [selection]. */
    fun openMediaPicker(intent: Intent, selection: String?) {
        pendingSelection = selection
        mediaPickerLauncher.launch(intent)
    }

    open fun onMediaSelected(selection: String?, media: ArrayList<String>) {
        mediaSelectedLD.value = selection to media
    }
}
