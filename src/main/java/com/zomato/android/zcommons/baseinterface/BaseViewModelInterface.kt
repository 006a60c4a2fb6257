package com.zomato.android.zcommons.baseinterface

/** What the commons kit's screen view models are. */
interface BaseViewModelInterface
