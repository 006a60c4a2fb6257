package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity

/** Base of the app's AppCompat screens. */
open class BaseAppCompactActivity : BaseCommonsActivity()
