package com.zomato.library.locations.address.ui.items

/** The info row at the top of the saved addresses, with the tooltip that points at its add-location button. */
class UserAddressInfoItem(val infoData: InfoData) {

    /** The row's text, and where its tooltip sits (null until the row is laid out). */
    class InfoData(val text: String? = null) {
        var tooltipX: Float? = null
            private set

        fun setTooltipPositionX(x: Float) {
            tooltipX = x
        }
    }
}
