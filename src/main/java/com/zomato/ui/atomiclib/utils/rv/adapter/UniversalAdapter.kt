package com.zomato.ui.atomiclib.utils.rv.adapter

/** The snippet-list adapter, under the package first-commit code imports it from. */
typealias UniversalAdapter = com.zomato.ui.atomiclib.utils.rv.UniversalAdapter
