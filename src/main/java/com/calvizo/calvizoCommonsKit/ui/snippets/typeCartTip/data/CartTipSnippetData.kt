package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import java.io.Serializable

/** The cart's tip: the total picked; NaN when no tip is picked. */
class CartTipSnippetData(var total: Double = Double.NaN) : Serializable
