package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks a model that a universal recycler view adapter can show.
 */
interface UniversalRvData
