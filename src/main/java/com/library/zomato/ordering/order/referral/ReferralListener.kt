package com.library.zomato.ordering.order.referral

import android.content.Context

/** The referral page's host: the context its share starts from. */
interface ReferralListener {
    val context: Context
}
