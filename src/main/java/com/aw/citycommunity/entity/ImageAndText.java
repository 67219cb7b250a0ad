package com.aw.citycommunity.entity;

import java.io.Serializable;

/**
 * An icon resource with its text, e.g. a hotel service icon and its service code.
 */
public class ImageAndText implements Serializable {

    private int image;

    private String text;

    public ImageAndText(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public int getImage() {
        return image;
    }
}
