package com.zomato.ui.atomiclib.utils.rv.data

/** Marks an item that a UniversalAdapter can show. */
interface UniversalRvData
