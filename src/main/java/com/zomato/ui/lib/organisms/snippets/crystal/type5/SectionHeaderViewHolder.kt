package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Data of the tracking page's type-5 (expandable) snippet. */
class SectionHeaderViewHolder(var id: String? = null, var isExpanded: Boolean? = null) : UniversalRvData
