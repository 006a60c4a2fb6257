package com.zomato.gamification.handcricket.teamselection

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** What opens hand-cricket team selection: its header image and its selection image. */
data class HCTeamSelectionInitModel(
    val headerData: ImageData? = null,
    val selectionImage: ImageData? = null,
) : Serializable
