package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

/** The instructions snippet. */
class InstructionsSnippetV2View {
    /** Callbacks of the instructions snippet. */
    interface Interaction
}
