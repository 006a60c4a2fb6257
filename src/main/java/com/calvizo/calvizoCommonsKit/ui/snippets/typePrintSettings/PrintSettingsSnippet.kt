package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.tabbed.fragment.DispatchingClickListener

/** The print settings snippet: a row of choices per setting; a tapped choice is handed to its [Interaction]. */
class PrintSettingsSnippet(context: Context, val interaction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onSideSettingClicked(choiceType: String?)
    }

    fun setData(data: PrintSettingData?) {
        removeAllViews()
        data?.settings?.forEach { setting ->
            setting.rightSection?.choices?.forEach { choice ->
                addView(TextView(context).apply {
                    text = choice.text
                    setOnClickListener(DispatchingClickListener(2, this@PrintSettingsSnippet, choice))
                })
            }
        }
    }
}
