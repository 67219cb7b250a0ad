package app.presenter;

import com.aw.citycommunity.entity.ComplainEntity;

/**
 * Sends a user's complaint.
 */
public interface ComplainPresenter {

    void submitComplain(ComplainEntity complainEntity);
}
