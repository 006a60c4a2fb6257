package com.zomato.ui.lib.atom

import android.animation.AnimatorListenerAdapter

/** Hears the unlock button's shrink animation; the first commit shows no step on its events. */
class UnlockAnimationListener(val button: ZUnlockButton) : AnimatorListenerAdapter()
