package com.application.zomato.feedingindia.cartPage.data.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's citizenship declaration; the cart button shows unless it is unticked ([isSelected] false). */
class CitizenShipCheckbox(var isSelected: Boolean? = null) : UniversalRvData
