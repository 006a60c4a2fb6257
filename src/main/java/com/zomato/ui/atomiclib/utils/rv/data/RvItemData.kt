package com.zomato.ui.atomiclib.utils.rv.data

/** Payload of a row refresh: whether the row should animate. */
data class RvItemData(val animate: Boolean)
