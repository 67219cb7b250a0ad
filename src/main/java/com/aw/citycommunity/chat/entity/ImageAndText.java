package com.aw.citycommunity.chat.entity;

import java.io.Serializable;

/**
 * A choice shown as a text with an optional icon (0 = none), e.g. the sex options of the
 * conditional friend search.
 */
public class ImageAndText implements Serializable {

    private final String text;
    private final int resImg;

    public ImageAndText(String text, int resImg) {
        this.text = text;
        this.resImg = resImg;
    }

    public String getText() {
        return text;
    }

    public int getResImg() {
        return resImg;
    }
}
