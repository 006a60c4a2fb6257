package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom

/** The menu and cart of a restaurant; it hosts the customisation sheets. */
class MenuCartActivity : AppCompatActivity() {

    /** The customisation sheet opened with [bundle] as its arguments, tagged with where it came from. */
    fun openCustomisation(bundle: Bundle, openedFrom: MenuCustomisationOpenedFrom) {
        val sheet = BaseMenuCustomizationFragment()
        sheet.arguments = Bundle(bundle).apply { putString("opened_from", openedFrom.name) }
        sheet.show(supportFragmentManager, "BaseMenuCustomizationFragment")
    }
}
