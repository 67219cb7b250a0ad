/*
 * Pairs one PageEntity page of ScoreExchangeEntity items with an int score; an absent score reads
 * as 0 and an absent page as null.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import com.zenriren.bean.PageEntity;
import java.io.Serializable;

public class ScoreExchangeListEntity implements Serializable {

    @Expose
    private PageEntity<ScoreExchangeEntity> awardExchangePage;

    @Expose
    private int score;

    public PageEntity<ScoreExchangeEntity> getAwardExchangePage() {
        return awardExchangePage;
    }

    public int getScore() {
        return score;
    }
}
