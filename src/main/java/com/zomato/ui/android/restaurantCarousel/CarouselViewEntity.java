package com.zomato.ui.android.restaurantCarousel;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import java.io.Serializable;

/** One entry of a restaurant's carousel: its type ("media" and "media_type_2" are videos) and, for a photo, the photo. */
public class CarouselViewEntity implements Serializable {
    private final String type;
    private final ZPhotoDetails photo;

    public CarouselViewEntity(String type, ZPhotoDetails photo) {
        this.type = type;
        this.photo = photo;
    }

    public String getType() { return type; }
    public ZPhotoDetails getPhoto() { return photo; }
}
