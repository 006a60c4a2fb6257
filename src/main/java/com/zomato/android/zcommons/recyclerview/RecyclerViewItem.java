package com.zomato.android.zcommons.recyclerview;

/** A row of a recycler view; its type picks the view holder. */
public interface RecyclerViewItem {
    int getType();
}
