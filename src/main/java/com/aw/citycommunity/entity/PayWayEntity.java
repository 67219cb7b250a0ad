/*
 * Observable pay-way option holding an int image value, an int id and a name; each setter stores
 * its field and then calls notifyPropertyChanged with a fixed id so views bound to the @Bindable
 * getters refresh.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PayWayEntity extends BaseObservable implements Serializable {

    @Expose
    private int img;

    @Expose
    private int id;

    @Expose
    private String name;

    @Bindable
    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
        // Assignment comes before the notification so a listener re-reading getImg sees the new
        // value.
        notifyPropertyChanged(86);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(79);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(117);
    }
}
