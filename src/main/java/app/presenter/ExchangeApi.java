/*
 * Declares score-exchange and sign-in operations named like ScoreClient's calls but without
 * listeners. It adds a filtered list that takes a page number, a loading flag and a refresh flag.
 */
package app.presenter;

import com.aw.citycommunity.entity.param.ExchangeParam;

public interface ExchangeApi {

    /**
     * TYPE_3 and TYPE_4 repeat the values of TYPE_1 and TYPE_2.
     */
    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    final static String TYPE_3 = "1";
    final static String TYPE_4 = "2";

    void insertAwardRecord(ExchangeParam param);

    void listAwardExchangesFiltered(String userId, int currentPage, boolean showLoading, boolean refresh);

    void listAwardExchanges(String userId, int currentPage, boolean showLoading);

    void getAwardExchange(String awardExchangeId);

    void insertScoreRecord(String userId);

    void checkUserSigned(String userId);

    void signIn(String userId);

}
