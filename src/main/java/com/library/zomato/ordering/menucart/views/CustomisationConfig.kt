package com.library.zomato.ordering.menucart.views

import java.io.Serializable

/** How an item's customisation page is set up: the texts of its "add new" flow. */
class CustomisationConfig(val menuItemAddNewConfigData: MenuItemAddNewConfigData? = null) : Serializable

/** The "add new customisation" flow's sheets. */
class MenuItemAddNewConfigData(val repeatCustomisationSheetType3Data: RepeatCustomisationSheetType3Data? = null) : Serializable

/** The repeat-customisation sheet's titles: for an unchanged and a changed customisation. */
class RepeatCustomisationSheetType3Data(val repeatTitle: String? = null, val updateTitle: String? = null) : Serializable
