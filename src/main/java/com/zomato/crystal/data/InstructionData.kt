package com.zomato.crystal.data

/** A delivery instruction. */
open class InstructionData(val id: String? = null, val text: String? = null) : java.io.Serializable
