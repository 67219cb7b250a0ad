package api.listener;

/**
 * Told by ComplainPresenterImpl about a complaint: when the request starts and when the server
 * has taken it.
 */
public interface ComplainView {

    void onRequestStart();

    void onComplainSubmitted();
}
