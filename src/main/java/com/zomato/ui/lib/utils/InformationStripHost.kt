package com.zomato.ui.lib.utils

/** A screen that gives the text of the information strip shown over its list (null: no strip). */
interface InformationStripHost {
    fun getInformationStripText(): CharSequence?
}
