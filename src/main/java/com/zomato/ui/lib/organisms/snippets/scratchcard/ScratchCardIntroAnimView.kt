package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Plays the scratch-card intro and reports when the user closes the card. */
class ScratchCardIntroAnimView(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onCardDismissed()
    }

    private var interaction: Interaction? = null
    var data: ScratchCardIntroAnimViewData? = null
        private set

    init {
        setOnClickListener { dismiss() }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /** Shows the card at its nested size and grows it to the full size. */
    fun setData(data: ScratchCardIntroAnimViewData?) {
        this.data = data ?: return
        visibility = View.VISIBLE
        scaleX = data.startScale
        scaleY = data.startScale
        animate().scaleX(1f).scaleY(1f).setDuration(data.scaleDuration).start()
    }

    fun dismiss() {
        visibility = View.GONE
        interaction?.onCardDismissed()
    }
}
