package com.zomato.android.zcommons.anim

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The progress animation of a dining action (placing an order): a title, a bar filling from
 * [startProgress] to [maxProgress] over [time] ms in a gradient, and a cancel button. [animFinishLambda]
 * runs when the bar fills, [animCancelLambda] when the user cancels.
 */
open class DineActionProgressData(
    val title: TextData? = null,
    val startProgress: Int = 0,
    val maxProgress: Int = 100,
    val progressStartColor: ColorData? = null,
    val progressEndColor: ColorData? = null,
    val cancelButton: ButtonData? = null,
    val time: Long = 0,
    val animFinishLambda: () -> Unit = {},
    val animCancelLambda: () -> Unit = {},
) : Serializable
