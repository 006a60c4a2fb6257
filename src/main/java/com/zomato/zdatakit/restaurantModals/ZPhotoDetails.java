package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/** A restaurant photo: its id, its url, and whether it still exists. */
public class ZPhotoDetails implements Serializable {
    private String id;
    private String url;
    private boolean exists;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean getExists() { return exists; }
    public void setExists(boolean exists) { this.exists = exists; }
}
