/*
 * Read-only record parsed from JSON, mostly strings, with counts such as banquetCount and
 * tableCount kept as text, plus two Date fields whose parsing depends on the Gson setup. collect
 * is the single field with a setter, so it can change in place after loading.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;

public class BoozeEntity implements Serializable {

    @Expose
    private String banquetId;

    @Expose
    private String collect;

    @Expose
    private String distance;

    @Expose
    private String type;

    @Expose
    private String banquetCount;

    @Expose
    private String address;

    @Expose
    private String banquetName;

    @Expose
    private String imgPath;

    @Expose
    private String introduction;

    @Expose
    private String telephone;

    @Expose
    private String tableCount;

    @Expose
    private Date decorationTime;

    @Expose
    private Date openingTime;

    public String getBanquetId() {
        return banquetId;
    }

    public String getCollect() {
        return collect;
    }

    /**
     * Plain assignment with no notification: views already showing the old value are not told, so
     * whoever calls this must refresh them.
     */
    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getDistance() {
        return distance;
    }

    public String getType() {
        return type;
    }

    public String getBanquetCount() {
        return banquetCount;
    }

    public String getAddress() {
        return address;
    }

    public String getBanquetName() {
        return banquetName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTableCount() {
        return tableCount;
    }

    public Date getDecorationTime() {
        return decorationTime;
    }

    public Date getOpeningTime() {
        return openingTime;
    }
}
