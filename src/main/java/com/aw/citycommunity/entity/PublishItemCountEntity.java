/*
 * Holds seven int counters in a plain object with getters and setters, with no data-binding or
 * serialization support.
 */
package com.aw.citycommunity.entity;

public class PublishItemCountEntity {
    /**
     * Primitive ints default to 0, so a counter that is never set reads as 0, not null, unlike the
     * String counts in PubCountEntity.
     */
    private int fans;//粉丝数
    private int cares;//收藏数
    private int collect;//收藏数
    private int tieba;//帖子数
    /**
     * payment, completed and evaluated are independent counters. Nothing here keeps them
     * consistent with each other or with the other four.
     */
    private int payment;//未付款
    private int completed;//已完成
    private int evaluated;//待评论
    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getCares() {
        return cares;
    }

    public void setCares(int cares) {
        this.cares = cares;
    }
    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getTieba() {
        return tieba;
    }

    public void setTieba(int tieba) {
        this.tieba = tieba;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(int evaluated) {
        this.evaluated = evaluated;
    }
}
