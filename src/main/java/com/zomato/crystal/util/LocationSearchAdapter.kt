package com.zomato.crystal.util

/** Listener for instruction rows built by InstructionDataMapper. */
interface LocationSearchAdapter
