package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A coupon snippet on the order-tracking page: its id, and where its view was laid out on screen (x, y, size and the image's height). */
public class OfferSnippetData implements Serializable {
    @SerializedName("id")
    private String snippetId;
    private transient float x;
    private transient float y;
    private transient int width;
    private transient int height;
    private transient int imageViewHeight;
    /** Hears taps on the coupon's view. */
    private transient Interaction interaction;

    public interface Interaction {
        void onOfferSnippetClicked(OfferSnippetData data);
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    /** A tap on the coupon's view goes to its interaction. */
    public static void handleClick(OfferSnippetData data) {
        if (data.interaction != null) {
            data.interaction.onOfferSnippetClicked(data);
        }
    }

    public String getSnippetId() {
        return snippetId;
    }

    public void setSnippetId(String snippetId) {
        this.snippetId = snippetId;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getImageViewHeight() {
        return imageViewHeight;
    }

    /** Records where the coupon's view lies on screen. */
    public void setBounds(float x, float y, int width, int height, int imageViewHeight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.imageViewHeight = imageViewHeight;
    }
}
