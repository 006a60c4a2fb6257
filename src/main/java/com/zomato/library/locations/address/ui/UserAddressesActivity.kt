package com.zomato.library.locations.address.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The user's saved addresses; an address's option carries out its action. */
class UserAddressesActivity : AppCompatActivity(), UserAddressesAdapter.AddressActivityCallback {

    val addresses = ArrayList<UserAddress?>()

    /** The user's saved addresses as last fetched. */
    val addressesLD = androidx.lifecycle.MutableLiveData<List<UserAddress?>?>()

    /** Shows the addresses as last fetched. */
    fun refreshAddresses() {
        addresses.clear()
        addresses.addAll(addressesLD.value.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(android.view.View(context).apply {
                id = com.application.zomato.R.id.back_button
                setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this@UserAddressesActivity, 3))
            })
        })
        addressesLD.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 26))
    }

    /** The page's back button closes it. */
    fun handleOnBackClick() = finish()

    fun onAddressOptionSelected(address: UserAddress, button: ButtonData) {
        ActionItemResolver.resolve(button.clickAction, this)
    }
}
