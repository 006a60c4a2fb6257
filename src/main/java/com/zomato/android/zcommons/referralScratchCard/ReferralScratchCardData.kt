package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A referral scratch card: the icon it shows. */
class ReferralScratchCardData(val iconData: IconData? = null) : Serializable
