package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.GenericRefreshData

// Specifically used for getting Type for GenericRefresh data for Money Intro screen
class GenericRefreshDataTypeToken : TypeToken<GenericRefreshData>()
