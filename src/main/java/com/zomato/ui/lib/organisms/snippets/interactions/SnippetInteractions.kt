package com.zomato.ui.lib.organisms.snippets.interactions

/** The callbacks shared by screens that host snippets. */
interface SnippetInteractions
