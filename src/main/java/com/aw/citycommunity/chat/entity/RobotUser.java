/*
 * A robot account: the username is fixed at construction, while nick and avatar stay null until
 * set.
 */
package com.aw.citycommunity.chat.entity;

import java.io.Serializable;

/**
 * A robot account (DatabaseHelper's "robots" table): chats with it get the em_robot_message
 * attribute.
 */
public class RobotUser implements Serializable {

    private String username;
    private String nick;
    private String avatar;

    public RobotUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
