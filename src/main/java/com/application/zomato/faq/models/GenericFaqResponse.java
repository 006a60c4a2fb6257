package com.application.zomato.faq.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The generic FAQ page's response: its FAQ items. */
public class GenericFaqResponse implements Serializable {
    @SerializedName("faqs")
    @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList.class)
    private List<Object> faqs;

    public List<Object> getFaqs() {
        return faqs;
    }
}
