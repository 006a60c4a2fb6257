package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.walletkit.wallet.ZWalletActivity

/** Makes the wallet cart's view model for the InitModel in the fragment's "init_model" argument. */
class ZWalletCartVMFactory(val fragment: ZWalletCartFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ZWalletBaseCartVMImpl(fragment.arguments?.getSerializable("init_model") as? ZWalletActivity.InitModel) as T
}
