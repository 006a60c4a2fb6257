package com.zomato.ui.lib.organisms.snippets.timeline.type3

import java.io.Serializable

/** A timeline step with an instruction the user may edit. */
class TimelineData(var instruction: String? = null, val rightButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
