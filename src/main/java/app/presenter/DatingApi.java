/*
 * Declares dating-post operations: listing with a refresh flag, publishing a DatingEntity together
 * with local image paths, visibility toggling, a single-value update, and delete by id.
 */
package app.presenter;

import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.entity.param.DatingListParam;

import java.util.ArrayList;

public interface DatingApi {

    void delete(String id);

    void updateDating(String id, String value);

    void publishDating(DatingEntity dating, ArrayList<String> imagePaths);

    void setDatingVisible(String id, boolean visible);

    void listDatings(DatingListParam param, boolean toRefresh);

}
