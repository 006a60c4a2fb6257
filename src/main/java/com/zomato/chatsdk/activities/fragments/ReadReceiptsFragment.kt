package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** Who has read a chat message. */
class ReadReceiptsFragment : Fragment() {

}
