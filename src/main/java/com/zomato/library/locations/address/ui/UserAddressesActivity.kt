package com.zomato.library.locations.address.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The user's saved addresses, under an info row; an address's option carries out its action. */
class UserAddressesActivity : AppCompatActivity(), UserAddressesAdapter.AddressActivityCallback {

    val addresses = ArrayList<UserAddress?>()

    /** The user's saved addresses as last fetched. */
    val addressesLD = androidx.lifecycle.MutableLiveData<List<UserAddress?>?>()

    /** Shows the addresses as last fetched, under the info row. */
    fun refreshAddresses() {
        addresses.clear()
        addresses.addAll(addressesLD.value.orEmpty())
        items.subList(1, items.size).clear()
        items.addAll(addresses.filterNotNull())
        adapter.notifyDataSetChanged()
    }

    /** The list's rows: the info row first, then the addresses. */
    val items = ArrayList<Any>().apply { add(UserAddressInfoItem(UserAddressInfoItem.InfoData())) }
    val adapter = UserAddressesAdapter(items, UserAddressesHelper(this), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            })
            addView(android.view.View(context).apply {
                id = com.application.zomato.R.id.back_button
                setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this@UserAddressesActivity, 3))
            })
        })
        addressesLD.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 26))
    }

    /** Asks for the delivery instructions screen of an address. */
    val deliveryInstructionsLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction>()

    fun openDeliveryInstructions(action: com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction) {
        deliveryInstructionsLD.value = action
    }

    /** The page's back button closes it. */
    fun handleOnBackClick() = finish()

    fun onAddressOptionSelected(address: UserAddress, button: ButtonData) {
        ActionItemResolver.resolve(button.clickAction, this)
    }
}
