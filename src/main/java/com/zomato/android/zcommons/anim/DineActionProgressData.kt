package com.zomato.android.zcommons.anim

import java.io.Serializable

/** The progress animation of a dining action (placing an order). */
open class DineActionProgressData : Serializable
