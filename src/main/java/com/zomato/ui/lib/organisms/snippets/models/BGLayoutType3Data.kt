package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A background layout with an action button. */
class BGLayoutType3Data(val buttonData: ButtonData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
