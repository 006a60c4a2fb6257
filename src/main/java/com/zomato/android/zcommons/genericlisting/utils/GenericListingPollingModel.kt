package com.zomato.android.zcommons.genericlisting.utils

import java.io.Serializable

/** A listing page's polling setup. */
class GenericListingPollingModel : Serializable
