/*
 * Declares a single feedback submission taking a user id and content, plus one string constant.
 */
package app.presenter;

public interface FeedbackApi {

     String TYPE_1 = "1";

    void submitFeedback(String userId, String content);
}
