package com.zomato.ui.lib.organisms.snippets.accordion

/** An accordion (type 2). */
open class AccordionType2Data
