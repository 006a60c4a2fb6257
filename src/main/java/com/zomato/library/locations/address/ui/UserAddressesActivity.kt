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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    fun onAddressOptionSelected(address: UserAddress, button: ButtonData) {
        ActionItemResolver.resolve(button.clickAction, this)
    }
}
