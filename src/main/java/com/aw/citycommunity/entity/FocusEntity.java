package com.aw.citycommunity.entity;

import android.databinding.a_2;
import android.databinding.b_2;

import java.io.Serializable;

/**
 * Every getter is annotated, but no setter calls notifyPropertyChanged. Values change only through
 * these plain stores.
 */
public class FocusEntity extends a_2 implements Serializable {

    /**
     * Holds fromUserId, toUserId and a separate userId. Nothing here ties userId to either of the
     * other two.
     */
    private String fromUserId, nickName, relationId, toUserId, tieba, fans, image,userId,sex;

    @b_2
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @b_2
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @b_2
    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    @b_2
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @b_2
    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    @b_2
    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    @b_2
    public String getTieba() {
        return tieba;
    }

    public void setTieba(String tieba) {
        this.tieba = tieba;
    }

    @b_2
    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    @b_2
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // image, userId and sex are not part of this text.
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
