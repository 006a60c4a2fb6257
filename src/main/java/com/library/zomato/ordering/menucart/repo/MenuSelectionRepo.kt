package com.library.zomato.ordering.menucart.repo

import payments.zomato.paymentkit.PaymentInstrument

/** What the user picked on the menu for the cart: the country and service the order is for, and the chosen payment method. */
open class MenuSelectionRepo(val countryId: Int = 0, val serviceType: String? = null, val menuRepo: MenuRepository = MenuRepository()) {
    class PaymentDataProvider(var paymentInstrument: PaymentInstrument? = null)

    val paymentDataProvider = PaymentDataProvider()

    /** The restaurant whose menu this is. */
    @JvmField
    var resId: Int? = null

    fun getResId(): Int? = resId

    /** The menu's items by id. */
    val menuItems = HashMap<String, com.library.zomato.ordering.data.ZMenuItem>()

    companion object {
        /** The item [itemId] of [repo]'s menu, if it has it. */
        @JvmStatic
        fun getMenuItem(repo: MenuSelectionRepo, itemId: String): com.library.zomato.ordering.data.ZMenuItem? = repo.menuItems[itemId]
    }
}
