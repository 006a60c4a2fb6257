package com.zomato.chatsdk.repositories.data

/** Where a chat action came from: whether its handling shows progress. */
enum class ActionOrigin {
    NO_PROGRESS,
    WITH_PROGRESS,
}
