package com.application.zomato.brandreferral.view

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A brand referral button to update: its row, its data, and whether it shows its loader. */
class UpdateButtonActionModel(val position: Int, val buttonData: ButtonData?, val showLoader: Boolean) : Serializable
