package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** Shows a crystal snippet of type 2; taps on it go to [listener]. */
class CrystalSnippetType2ViewHolder(val listener: Listener? = null) {
    var data: CrystalSnippetDataType2? = null

    /** The snippet's right button: a tap goes to [listener] with the button's action. */
    fun bindRightButton(view: android.view.View) {
        view.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 28))
    }

    /** The snippet's left image: a tap goes to [listener] with the snippet's data. */
    fun bindLeftImage(view: android.view.View) {
        view.setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(10, this, data))
    }

    /** The snippet itself: a tap is tracked with the snippet's action and goes to [listener] with its data. */
    fun bindSnippet(view: android.view.View) {
        val data = data ?: return
        view.setOnClickListener(com.zomato.android.zcommons.anim.DispatchingClickListener(com.zomato.ui.atomiclib.data.button.ButtonData(clickAction = data.clickAction), 3, this, data))
    }

    interface Listener {
        fun onSnippetClicked(data: CrystalSnippetDataType2?)

        /** The snippet's left image was tapped. */
        fun onLeftImageClicked(data: CrystalSnippetDataType2?) {}

        fun onCrystalSnippetV2Type2Clicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }
}
