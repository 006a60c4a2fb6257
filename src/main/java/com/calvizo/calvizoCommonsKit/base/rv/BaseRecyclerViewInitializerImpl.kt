package com.calvizo.calvizoCommonsKit.base.rv

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.calvizo.calvizoCommonsKit.base.BaseRvAction

/** Sets up a page's list: the actions its view model sends are carried out on [recyclerView]. */
class BaseRecyclerViewInitializerImpl(val recyclerView: RecyclerView) {
    fun observeActions(owner: LifecycleOwner, actions: LiveData<BaseRvAction>) {
        actions.observe(owner, SwitchObserver(this, 10))
    }
}
