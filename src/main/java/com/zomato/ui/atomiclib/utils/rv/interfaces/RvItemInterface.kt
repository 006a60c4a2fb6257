package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item that says how it is laid out. */
interface RvItemInterface
