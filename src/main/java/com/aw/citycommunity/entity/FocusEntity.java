/*
 * Holds one follow relation for a list row: the ids of the user who follows and the one followed,
 * a relation id, a nickname, image, sex, a user id, and tieba and fans values. All nine fields are
 * strings behind @Bindable getters whose setters never notify, so a bound row shows changes only
 * when it is rebound.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class FocusEntity extends BaseObservable implements Serializable {

    /**
     * userId is stored apart from fromUserId and toUserId; nothing here ties it to either.
     */
    private String fromUserId, nickName, relationId, toUserId, tieba, fans, image,userId,sex;

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Bindable
    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    @Bindable
    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    @Bindable
    public String getTieba() {
        return tieba;
    }

    public void setTieba(String tieba) {
        this.tieba = tieba;
    }

    @Bindable
    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // Prints only six of the nine fields, leaving out image, userId and sex.
        return "FocusEntity{" +
                "fromUserId='" + fromUserId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", relationId='" + relationId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", tieba='" + tieba + '\'' +
                ", fans='" + fans + '\'' +
                '}';
    }
}
