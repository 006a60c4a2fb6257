package com.zomato.android.zcommons.dialogs

/** What a showcase tells: its title and description. */
class ShowcaseViewObject(val title: String?, val description: String?)
