/*
 * Declares plantlet save with or without images, listing with a refresh flag, an enable toggle, an
 * update by id and tag, and delete.
 */
package app.presenter;

import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.entity.param.PlantletListParam;

import java.util.List;

public interface PlantletApi {

    /**
     * TYPE_3 and TYPE_4 repeat "1" and "2" from TYPE_1 and TYPE_2, so the two pairs match each
     * other under equals.
     */
    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    final static String TYPE_3 = "1";
    final static String TYPE_4 = "2";

    void savePlantlet(PlantletEntity plantlet);

    void setPlantletEnabled(String plantletId, boolean enabled);

    void savePlantletImages(PlantletEntity plantlet, List<String> obtainMultipleResult);

    void listPlantlets(PlantletListParam param, boolean onRefresh);

    void delete(String itemId);

    void updatePlantlet(String itemId, String tag);

}
