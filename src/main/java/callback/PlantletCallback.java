/*
 * Gives a do-nothing implementation of the plantlet request listener, so a caller can subclass it
 * and override only the events it needs. These events are request start, the first and the
 * following list pages, detail, action, save and status results. Every body is empty, so any event
 * that is not overridden is ignored.
 */
package callback;

import com.aw.citycommunity.entity.PlantletDetailEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;


public class PlantletCallback implements api.listener.PlantletCallback {

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onPlantletListLoaded(ResponseEntity<PageEntity<PlantletEntity>> responseEntity) {

    }

    @Override
    public void onPlantletMoreLoaded(ResponseEntity<PageEntity<PlantletEntity>> responseEntity) {

    }

    @Override
    public void onPlantletDetailLoaded(ResponseEntity<PlantletDetailEntity> responseEntity) {

    }

    @Override
    public void onPlantletActionResult(ResponseEntity<Object> responseEntity) {

    }

    @Override
    public void onPlantletSaveResult(ResponseEntity<Object> responseEntity) {

    }

    @Override
    public void onPlantletStatusResult(ResponseEntity<String> responseEntity) {

    }
}
