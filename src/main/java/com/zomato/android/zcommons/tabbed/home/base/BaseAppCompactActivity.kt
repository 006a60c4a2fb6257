package com.zomato.android.zcommons.tabbed.home.base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities. */
open class BaseAppCompactActivity : AppCompatActivity()
