/*
 * Holds one tab of the type-7 strip as Gson reads it: its title, the "is_selected" flag and a tag
 * for each selection state. The flag is the only field with a setter, so selection can change
 * after parsing while the rest stays as read.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.text.TextData;
import java.io.Serializable;

/** One tab of the type-7 tab strip: its title, whether it is selected, and its tag for each state. */
public class TabSnippetItemDataType7 implements Serializable {
    @SerializedName("title")
    private TextData title;
    @SerializedName("is_selected")
    private Boolean isSelected;
    @SerializedName("selected_tag")
    private TagData selectedTagData;
    @SerializedName("unselected_tag")
    private TagData unSelectedTagData;

    public TabSnippetItemDataType7(TextData title, Boolean isSelected, TagData selectedTagData, TagData unSelectedTagData) {
        this.title = title;
        this.isSelected = isSelected;
        this.selectedTagData = selectedTagData;
        this.unSelectedTagData = unSelectedTagData;
    }

    public TextData getTitle() {
        return title;
    }

    /**
     * The flag is a boxed Boolean and may be null, so unboxing it directly can throw a
     * NullPointerException.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public TagData getSelectedTagData() {
        return selectedTagData;
    }

    public TagData getUnSelectedTagData() {
        return unSelectedTagData;
    }
}
