/*
 * A plain holder for image URLs, two color strings, an entry value and a list of bottom navigation
 * image pairs. getInstance returns a new object on every call, not a shared one.
 */
package com.dalberex.ssds.skeleton.image_cache;

import java.util.ArrayList;
import java.util.List;

public class ImageCache {
    public String topBackground;
    public String topBackgroundMin;
    public String topBackgroundFloat;
    public String color1;
    public String color2;
    public String entryValue;
    /**
     * Starts as an empty list, so a new instance can be iterated without a null check.
     */
    public List<BottomImage> bottomList = new ArrayList<>();

    private ImageCache() {
    }

    public static ImageCache getInstance(){
        return new ImageCache();
    }

    /**
     * Holds two navigation image strings for one bottom entry.
     */
    public static class BottomImage {
        public String navigationImg1;
        public String navigationImg2;
    }
}
