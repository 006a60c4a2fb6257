/*
 * Supplies the grid layout manager with the item at a given position by reading it from
 * activity.adapter.value each time it is asked.
 */
package com.application.zomato.loginConsent

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(val activity: LoginConsentActivity) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return activity.adapter.value.getItem(position)
    }
}
