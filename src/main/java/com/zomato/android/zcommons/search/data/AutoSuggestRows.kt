package com.zomato.android.zcommons.search.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A suggestion row: its title and the action its tap hands on. */
class AutoSuggestGenericData(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

/** An action button among the suggestions. */
class AutoSuggestActionButtonData(val buttonData: ButtonData) : UniversalRvData
