package com.zomato.ui.lib.utils.autoscroll

/** Tells snippets whether auto scroll is enabled. */
interface AutoScrollObserver
