/*
 * Holds the type-7 tab strip as Gson reads it: the list under "items" and the colours under
 * "config". TabConfig splits those colours into the text colour for a selected tab and for an
 * unselected one. Both classes are Serializable, and their fields are set only through their
 * constructors, with getters and no setters.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import java.io.Serializable;
import java.util.List;

/** The type-7 tab strip: its tabs and the title colours of a selected and an unselected tab. */
public class TabSnippetDataType7 implements Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    @SerializedName("items")
    private List<TabSnippetItemDataType7> items;
    @SerializedName("config")
    private TabConfig tabConfig;

    /**
     * Neither argument is checked or copied, so a null stays null and getItems returns the very
     * list passed in.
     */
    public TabSnippetDataType7(List<TabSnippetItemDataType7> items, TabConfig tabConfig) {
        this.items = items;
        this.tabConfig = tabConfig;
    }

    public List<TabSnippetItemDataType7> getItems() {
        return items;
    }

    public TabConfig getTabConfig() {
        return tabConfig;
    }

    public static class TabConfig implements Serializable {
        @SerializedName("selected_text_color")
        private ColorData selectedTextColor;
        @SerializedName("unselected_text_color")
        private ColorData unselectedTextColor;

        public TabConfig(ColorData selectedTextColor, ColorData unselectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            this.unselectedTextColor = unselectedTextColor;
        }

        public ColorData getSelectedTextColor() {
            return selectedTextColor;
        }

        public ColorData getUnselectedTextColor() {
            return unselectedTextColor;
        }
    }
}
