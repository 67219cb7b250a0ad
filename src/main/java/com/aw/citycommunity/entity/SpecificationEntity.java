/*
 * Holds one name and value pair of a specification, observable for data binding. Nothing in this
 * class calls notifyPropertyChanged, so bound views show the values present when they were bound.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class SpecificationEntity extends BaseObservable implements Serializable {

    @Expose
    private String specificationName;

    @Expose
    private String specificationValue;

    @Bindable
    public String getSpecificationName() {
        return specificationName;
    }

    @Bindable
    public String getSpecificationValue() {
        return specificationValue;
    }
}
