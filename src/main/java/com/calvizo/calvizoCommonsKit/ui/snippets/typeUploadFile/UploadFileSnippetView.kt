package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.content.Context
import android.widget.TextView
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener

/** The print order's upload-file row; a tap asks the [Interaction] to open the file picker. */
class UploadFileSnippetView(context: Context, val interaction: Interaction?) : TextView(context) {

    interface Interaction {
        fun onSelectFileClicked(unit: Unit, data: UploadFileData?)
    }

    fun setData(data: UploadFileData?) {
        text = data?.title
        setOnClickListener(DispatchClickListener(3, this, data))
    }
}
