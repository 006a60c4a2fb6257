/*
 * Gson model of the generic FAQ page, read only through its getters. Either field is null when the
 * response lacks its key.
 */
package com.application.zomato.faq.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The generic FAQ page's response: its FAQ items and its floating pill. */
public class GenericFaqResponse implements Serializable {
    /**
     * The faqs list goes through ServedRowList instead of Gson's default list handling, so its
     * elements are whatever that adapter produces.
     */
    @SerializedName("faqs")
    @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList.class)
    private List<Object> faqs;

    @SerializedName("floating_pill")
    private com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget floatingPill;

    public List<Object> getFaqs() {
        return faqs;
    }

    public com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget getFloatingPill() {
        return floatingPill;
    }
}
