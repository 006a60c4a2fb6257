package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.application.zomato.tabbed.fragment.DispatchingClickListener

/** The print settings snippet: a row of choices per setting; a tapped choice is handed to its [Interaction]. */
class PrintSettingsSnippet(context: Context, val interaction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onSideSettingClicked(choiceType: String?)
        fun onCopyIncrementClicked() {}
        fun onCopyDecrementClicked() {}
        fun onColorSettingClicked(choiceType: String?) {}
        fun onOrientationSettingClicked(choiceType: String?) {}
    }

    fun setData(data: PrintSettingData?) {
        removeAllViews()
        data?.settings?.forEach { setting ->
            setting.rightSection?.choices?.forEach { choice ->
                addView(TextView(context).apply {
                    text = choice.text
                    // The colour and orientation settings' choices report through their own listeners.
                    setOnClickListener(when (setting.settingType) {
                        "color" -> com.application.zomato.login.MultiClickListener(2, this@PrintSettingsSnippet, choice)
                        "orientation" -> com.application.zomato.tabbed.home.TaggedClickListener(2, this@PrintSettingsSnippet, choice)
                        else -> DispatchingClickListener(2, this@PrintSettingsSnippet, choice)
                    })
                })
                // A colour choice also shows its swatch, which reports the colour the same way.
                if (setting.settingType == "color") addView(android.view.View(context).apply { setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(2, this@PrintSettingsSnippet, choice)) })
            }
        }
        // The number of copies: minus, then plus.
        addView(TextView(context).apply { setOnClickListener(SwitchingClickListener(this@PrintSettingsSnippet, 10)) })
        addView(TextView(context).apply { setOnClickListener(GenericFormClickListener(this@PrintSettingsSnippet, 8)) })
    }
}
