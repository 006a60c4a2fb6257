package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.enqueueOnMain
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A dining package being chosen at restaurant [resId]. */
open class DiningPackagesRepository(val resId: Int, val menuItemData: MenuItemData, val isProMember: Boolean) {
    val headerTitleData = MutableLiveData<TextData>()
    val bottomSnackBarData = MutableLiveData<CustomisationBottomSnackBarData>()
    val customisationLiveData = MutableLiveData<CustomizationHelperData>()

    /** A package's answer: its title, its bottom bar and its options. */
    class DiningPackagePage(val headerTitle: TextData? = null, val bottomSnackBar: CustomisationBottomSnackBarData? = null, val customisation: CustomizationHelperData? = null)

    /** The package on the app's network client (the path is ours). */
    interface DiningPackagesService {
        @retrofit2.http.GET("menu/dining_package")
        fun getPackage(@retrofit2.http.Query("res_id") resId: Int, @retrofit2.http.Query("item_id") itemId: String?): retrofit2.Call<DiningPackagePage>
    }

    /** Requests the package; its answer fills the title, the bottom bar and the options. */
    fun fetchPackage() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(DiningPackagesService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .getPackage(resId, menuItemData.itemId).enqueueOnMain(object : retrofit2.Callback<DiningPackagePage> {
            override fun onResponse(call: retrofit2.Call<DiningPackagePage>, response: retrofit2.Response<DiningPackagePage>) {
                val page = response.body() ?: return
                headerTitleData.value = page.headerTitle
                bottomSnackBarData.value = page.bottomSnackBar
                page.customisation?.let { customisationLiveData.value = it }
            }

            override fun onFailure(call: retrofit2.Call<DiningPackagePage>, t: Throwable) {}
        })
}
