package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import java.io.Serializable

/** The print order's upload-file snippet: its title. */
class UploadFileData(val title: String? = null) : Serializable
