package com.library.zomato.ordering.menucart.models

/** The state of a call-the-server request. */
open class CallServerStateData
