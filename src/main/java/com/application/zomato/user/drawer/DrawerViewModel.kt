package com.application.zomato.user.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The side drawer's state; a signed-out user's profile tap asks for login. */
class DrawerViewModel : ViewModel() {
    val openLoginEvent = MutableLiveData<Boolean>()

    fun onUnauthenticProfileClick() {
        openLoginEvent.value = true
    }
}
