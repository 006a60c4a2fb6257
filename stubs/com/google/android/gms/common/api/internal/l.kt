package com.google.android.gms.common.api.internal

/** Stands in for Play services' RemoteCall (shrunk name l): a call run against a connected client. */
interface l<A, R> {
    fun b(client: A, obj: R)
}
