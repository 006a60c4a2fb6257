package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** An action as the server sends it. */
open class ActionItemData : Serializable
