/*
 * Holds one news item as Gson reads it and extends BaseObservable. Every getter except getIshot is
 * @Bindable, but with no setters nothing sends notifications, so bound views update only when
 * rebound.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class NewsEntity extends BaseObservable implements Serializable {

    @Expose
    private String title;

    @Expose
    private String url;

    @Expose
    private String ishot;

    /**
     * image and img are separate fields, each filled from its own JSON key; one may be null while
     * the other is set.
     */
    @Expose
    private String image;

    @Expose
    private String createTime;

    @Expose
    private String img;

    @Expose
    private String hit;

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public String getIshot() {
        return ishot;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getImg() {
        return img;
    }

    @Bindable
    public String getHit() {
        return hit;
    }
}
