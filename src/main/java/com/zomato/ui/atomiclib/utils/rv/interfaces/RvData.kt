package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Marks data shown as a recycler view row. */
interface RvData
