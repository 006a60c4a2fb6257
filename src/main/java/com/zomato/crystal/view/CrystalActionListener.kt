package com.zomato.crystal.view

/** Hears of actions the order-tracking (crystal) page hands on. */
interface CrystalActionListener
