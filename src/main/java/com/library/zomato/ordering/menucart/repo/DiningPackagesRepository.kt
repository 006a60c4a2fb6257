package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A dining package being chosen at restaurant [resId]. */
open class DiningPackagesRepository(val resId: Int, val menuItemData: MenuItemData, val isProMember: Boolean) {
    val headerTitleData = MutableLiveData<TextData>()
    val bottomSnackBarData = MutableLiveData<CustomisationBottomSnackBarData>()
    val customisationLiveData = MutableLiveData<CustomizationHelperData>()
}
