package com.application.zomato.pro.membership.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** What the Pro membership page shows: a loader, an error, or its rows. */
sealed class ProMembershipPageState {
    object Loading : ProMembershipPageState()
    object Error : ProMembershipPageState()
    class Loaded(val items: List<UniversalRvData>) : ProMembershipPageState()
}
