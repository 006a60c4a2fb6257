package com.application.zomato.user.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The side drawer's state; a signed-out user's profile tap asks for login. */
class DrawerViewModel : ViewModel() {
    val openLoginEvent = MutableLiveData<Boolean>()

    /** The side menu's data: its side bar items and its banner card. */
    class DrawerData(@com.google.gson.annotations.SerializedName("side_bar") val sideBarData: SideBarData? = null,
        @com.google.gson.annotations.SerializedName("banner") val banner: com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12? = null) : java.io.Serializable
    class SideBarData(@com.google.gson.annotations.SerializedName("items") val items: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null) : java.io.Serializable

    val drawerData = MutableLiveData<DrawerData>()
    val headerDataLiveData = MutableLiveData<com.application.zomato.tabbed.data.HeaderDataContainer>()
    /** Actions the menu's parts ask the screen to carry out. */
    val clickActionEvent = MutableLiveData<com.zomato.commons.common.Event<com.zomato.ui.atomiclib.data.action.ActionItemData?>>()

    /** The header bottom strip's click action, for the screen to carry out. */
    val bottomContainerClickAction = MutableLiveData<com.zomato.commons.common.LiveDataEvent<com.zomato.ui.atomiclib.data.action.ActionItemData?>>()

    /** Publishes the menu's data again, so everything bound to it is shown afresh. */
    fun loadData() {
        drawerData.value?.let { drawerData.value = it }
        headerDataLiveData.value?.let { headerDataLiveData.value = it }
    }

    fun onUnauthenticProfileClick() {
        openLoginEvent.value = true
    }
}
