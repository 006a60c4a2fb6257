package com.calvizo.calvizoCommonsKit.ui.popup

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetViewType2
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import unnamed.AtomicLibProviders

/**
 * (Kept beside the type 2 snippet files: it casts to CrystalSnippetViewType2 and comes into the build with them.)
 * Click listener; [kind] 1 is a type 2 crystal snippet's middle button: the interaction hears it, then the tap is tracked. */
class CrystalMiddleButtonClickListener(
    val target: Any?,
    val kind: Int,
    val data: Any?,
    val button: ButtonData?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val snippetView = target as CrystalSnippetViewType2
                snippetView.interaction.onCrystalSnippetType2MiddleButtonClicked(data as CrystalSnippetDataType2?)
                if (button != null && !button.disableClickTracking()) {
                    AtomicLibProviders.uiKitProvider?.getActionDispatcher()?.trackClick(button)
                }
            }
        }
    }
}
