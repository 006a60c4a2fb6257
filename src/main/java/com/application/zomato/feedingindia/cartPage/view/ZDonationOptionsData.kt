package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A donation option of the cart; [postKey] names it, and at most one option stays [isSelected]. */
class ZDonationOptionsData(val postKey: String? = null, var isSelected: Boolean = false) : UniversalRvData
