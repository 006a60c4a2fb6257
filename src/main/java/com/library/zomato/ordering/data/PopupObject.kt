package com.library.zomato.ordering.data

import java.io.Serializable

/** A server-sent confirmation popup: its title and its two buttons' labels. */
class PopupObject(
    var title: String? = null,
    var btnLabel: String? = null,
    var cancelBtnLabel: String? = null,
) : Serializable
