package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A sheet of actions to open: its title. */
class NextPageActionSheetData(val title: TextData? = null) : Serializable
