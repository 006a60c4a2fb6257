package com.zomato.walletkit.giftCard.balancePage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gift card balance page's header: its title and its buttons. */
class HeaderData(val titleData: TextData? = null, val buttonList: List<ButtonData>? = null) : Serializable
