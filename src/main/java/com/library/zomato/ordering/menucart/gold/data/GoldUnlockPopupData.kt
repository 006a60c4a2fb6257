package com.library.zomato.ordering.menucart.gold.data

/** The popup shown when gold unlocks. */
open class GoldUnlockPopupData
