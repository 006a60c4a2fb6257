package com.zomato.chatsdk.chatuikit.helpers

/** How the chat window moves to a message: at once, or smoothly. */
enum class ScrollType {
    INSTANT,
    BETTER_SMOOTH,
}
