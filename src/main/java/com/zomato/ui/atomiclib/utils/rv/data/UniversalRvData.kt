package com.zomato.ui.atomiclib.utils.rv.data

/** A row of a universal recycler view. */
interface UniversalRvData
