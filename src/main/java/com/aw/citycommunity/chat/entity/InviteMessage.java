package com.aw.citycommunity.chat.entity;

import java.io.Serializable;

/**
 * A friend invitation kept in the local "new_friends_msgs" table (app.db.InviteMessageDao): who
 * it is from, when, the request text (JSON of NewFriendParam) and its status. The status is
 * stored as the enum's ordinal.
 */
public class InviteMessage implements Serializable {

    private int id;
    private String from;
    private long time;
    private String reason;
    private InviteMesageStatus status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    public enum InviteMesageStatus {
        /** The other user asked to add me. */
        BEINVITEED,
        /** The other user refused my request. */
        BEREFUSED,
        /** The other user agreed to my request. */
        BEAGREED,
        /** I agreed to the other user's request. */
        AGREED,
        /** I refused the other user's request. */
        REFUSED,
        /** My request is waiting for an answer. */
        WAIT
    }
}
