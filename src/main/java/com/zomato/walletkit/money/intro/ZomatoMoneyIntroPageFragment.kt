package com.zomato.walletkit.money.intro

import androidx.fragment.app.Fragment

/** The wallet money intro page. */
class ZomatoMoneyIntroPageFragment : Fragment()
