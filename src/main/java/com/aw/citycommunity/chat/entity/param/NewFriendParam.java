package com.aw.citycommunity.chat.entity.param;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The text of a friend request, sent as JSON in the invitation's reason: the sender's nick name
 * and avatar and the validation message.
 */
public class NewFriendParam implements Serializable {

    @Expose
    private String nickName;

    @Expose
    private String image;

    @Expose
    private String validation;

    public NewFriendParam(String nickName, String image, String validation) {
        this.nickName = nickName;
        this.image = image;
        this.validation = validation;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImage() {
        return image;
    }

    public String getValidation() {
        return validation;
    }
}
