package com.zomato.ui.atomiclib.utils.rv.data

/** Marks a list item that a scroll-to-item action may land on (matched by its id). */
interface ScrollTargetRvData
