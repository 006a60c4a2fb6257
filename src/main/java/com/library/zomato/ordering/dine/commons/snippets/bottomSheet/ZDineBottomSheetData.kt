package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A dine bottom sheet: its title, message and button. */
class ZDineBottomSheetData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val button: ButtonData? = null,
) : Serializable {
    companion object {
        /** The sheet a QR code's blocker asks for. */
        @JvmStatic
        fun from(sheet: com.application.zomato.qrScanner.data.QrResolvedData.BottomSheet): ZDineBottomSheetData =
            ZDineBottomSheetData(sheet.title, sheet.subtitle, sheet.button)
    }
}
