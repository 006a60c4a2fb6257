package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

/** The payload that rebinds a radio-button row ([childId] in the group [parentId]) as [isSelected]. */
class UpdateRadioButtonSelectionStatus(val childId: String?, val parentId: String?, val isSelected: Boolean)
