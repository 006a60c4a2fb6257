package com.zomato.ui.android.footer.viewmodel

/** A home list's footer: its title, and the listener told when it is tapped. */
class HomeListFooterViewModel(var data: Data? = null, var listener: Listener? = null) {

    class Data(val title: String? = null)

    interface Listener {
        fun onFooterClicked(title: String?)
    }

    /** A tap on the footer's [view]. */
    fun bind(view: android.view.View) {
        view.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 27))
    }
}
