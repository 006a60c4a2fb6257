package com.zomato.ui.atomiclib.data.action

/** Told when a row's action has been handled. */
interface ActionClickListener
