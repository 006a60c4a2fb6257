package com.zomato.chatsdk.chatuikit.molecules.data

import java.io.Serializable

/** An attachment icon of the chat input (camera, gallery, ...), by type. */
class AttachmentIconData(val iconType: String? = null) : Serializable
