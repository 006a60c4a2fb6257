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
import com.zomato.ui.atomiclib.utils.artSized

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
        items.addAll(addresses.filterNotNull().map { com.zomato.library.locations.address.ui.items.UserAddressItem(com.zomato.library.locations.address.ui.viewholder.AddressViewHolder.AddressItem(it)) })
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
            addView(FrameLayout(context).apply { id = com.application.zomato.R.id.progress_container })
            addView(FrameLayout(context).apply {
                id = com.application.zomato.R.id.orders_no_data_container
                addView(android.widget.TextView(context).apply { setOnClickListener(androidx.camera.lifecycle.b_2(this@UserAddressesActivity, 3)) })
            })
            addView(android.view.View(context).apply {
                id = com.application.zomato.R.id.back_button
                setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this@UserAddressesActivity, 3))
                artSized(com.application.zomato.R.drawable.placeholder_close)
            })
        })
        addressesLD.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 26))
        // An address's delivery instructions open in their sheet, with the action's snippets.
        deliveryInstructionsLD.observe(this) {
            com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet().apply {
                bottomSheetData = com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet.BottomSheetData(it.items)
            }.show(supportFragmentManager, "LocationDeliveryInstructionBottomSheet")
        }
        loadAddresses()
        // The saved addresses are fetched again; each answer that came shows them.
        addressRepository.addressNetworkEvent.observe(this) { if (it?.isSuccess == true) loadAddresses() }
        addressRepository.fetchUserAddresses()
    }

    /** Where the saved addresses are loaded from. */
    val addressRepository = com.zomato.library.locations.useraddress.UserAddressRepository(true)

    /** Loads the saved addresses: shows them, or the empty state when there are none. */
    fun loadAddresses() {
        addressesLD.value = addressRepository.addresses.toList()
        findViewById<android.view.View>(com.application.zomato.R.id.progress_container).visibility = android.view.View.GONE
        findViewById<android.view.View>(com.application.zomato.R.id.orders_no_data_container).visibility =
            if (addressRepository.addresses.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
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
