package com.application.zomato.zomatoMoney

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The wallet money landing page: the button at its header's right. */
class ZomatoMoneyLandingPageData(var rightButton: RightButtonData? = null) : Serializable {
    class RightButtonData : ButtonData()
}
