package com.library.zomato.ordering.menucart.views

/** Changes the customisation of an item already in the cart; it can reopen the full customisation. */
class ChangeCustomizationFragment : BaseMenuCustomizationFragment()
