package com.library.zomato.ordering.offerwall.v3.view

/** A promo row ([childId] under the group [parentId]) whose selection changed to [isSelected]. */
class UpdatePromoCodeSelectionStatus(val childId: String?, val parentId: String?, val isSelected: Boolean)
