package com.zomato.ui.atomiclib.data

/** A row of an older list adapter. */
interface CustomRecyclerViewData
