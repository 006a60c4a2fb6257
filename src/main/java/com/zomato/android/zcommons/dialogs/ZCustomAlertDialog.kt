package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.application.zomato.activities.DispatchClickListener

/** An alert dialog whose close icon is handed to its view model's listener. */
class ZCustomAlertDialog(context: Context) : Dialog(context) {

    interface ActionListener {
        fun onCloseClicked(data: Any?)
    }

    class DialogViewModel(val actionListener: ActionListener?)

    var dialogViewModel: DialogViewModel? = null

    init {
        val close = ImageView(context)
        close.setOnClickListener(DispatchClickListener(this, 17))
        setContentView(close)
    }
}
