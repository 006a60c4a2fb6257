/*
 * A dialog whose constructor builds a vertical close icon, title and message. The close icon's
 * clicks go to a dispatching listener, and the view model holds the listener for the close.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.activities.DispatchClickListener

/** An alert dialog (a title and a message) whose close icon is handed to its view model's listener. */
class ZCustomAlertDialog(context: Context) : Dialog(context) {

    interface ActionListener {
        fun onCloseClicked(data: Any?)
    }

    /**
     * Holds the ActionListener that receives the close; it may be null.
     */
    class DialogViewModel(val actionListener: ActionListener?)

    /**
     * Null until the caller sets it.
     */
    var dialogViewModel: DialogViewModel? = null

    val close = ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
    val title = TextView(context)
    val message = TextView(context)

    /**
     * The content is built in the constructor, so title and message can be filled in any time
     * after.
     */
    init {
        close.setOnClickListener(DispatchClickListener(this, 17))
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(close)
            addView(title)
            addView(message)
        })
    }
}
