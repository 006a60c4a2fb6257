package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The gold search page's banner: its button. */
class GoldBannerViewModel(var bannerData: BannerData? = null) {
    class BannerData(val buttonData: ButtonData? = null) : Serializable
}
