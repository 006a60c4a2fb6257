package com.zomato.android.zcommons.filters.pills.vr

/** Draws a row of pills. */
class HorizontalPillVR {
    /** Updates for a drawn row. */
    sealed class Payload {
        /** The pill at [position] is drawn again with [pillData]. */
        class UpdatePill(val position: Int, val pillData: PillRenderer.PillData) : Payload()
    }
}
