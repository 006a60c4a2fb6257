package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel

/** The base of the commons kit's screen view models. */
open class BaseCommonsKitViewModel : ViewModel()
