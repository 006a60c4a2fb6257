package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

/** Whether an out-of-stock recommendations tab is the one picked. */
enum class OOSTabState { SELECTED, UNSELECTED }
