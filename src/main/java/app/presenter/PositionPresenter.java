/*
 * Declares position create, update, load, paged-list and delete calls, plus the position type
 * codes; TYPES holds the three codes in order "1", "2", "3", and DEFAULT_TYPE equals the first.
 */
package app.presenter;

import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.param.PositionListParam;

public interface PositionPresenter {
    String PRIMARY_TYPE = "1";
    String SECOND_TYPE = "2";
    String THIRD_TYPE = "3";
    String DEFAULT_TYPE = PRIMARY_TYPE;
    String[] TYPES = new String[]{PRIMARY_TYPE, SECOND_TYPE, THIRD_TYPE};

    void addPosition(PositionEntity positionEntity);

    void updatePosition(PositionEntity positionEntity);

    void loadPosition(String id);

    void loadPositions(PositionListParam positionParam, boolean isMore);

    void deletePosition(String id);
}
