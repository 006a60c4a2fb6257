package com.application.zomato.user.drawer

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.ui.lib.data.action.HeaderData

/** Maps a loaded listing page to its toolbar: the page's header. */
class DrawerMapFunction : (GenericListingResponse?) -> HeaderData? {
    override fun invoke(page: GenericListingResponse?): HeaderData? = page?.header
}
