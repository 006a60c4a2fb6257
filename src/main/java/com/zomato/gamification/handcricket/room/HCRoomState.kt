package com.zomato.gamification.handcricket.room

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The hand-cricket room's state: its centre container's game button. */
class HCRoomState(val centerContainer: CenterContainer? = null) {
    class CenterContainer(val buttonContainer1: ButtonContainer? = null)
    class ButtonContainer(val enabledButton: ButtonData? = null)
}
