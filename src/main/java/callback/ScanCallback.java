/*
 * Empty scan listener. Unlike the request callbacks, it receives bare entities and strings rather
 * than response wrappers.
 */
package callback;

import com.aw.citycommunity.entity.ScanEntity;


public class ScanCallback implements api.listener.ScanCallback {

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanDetailLoaded(ScanEntity scanEntity) {

    }

    @Override
    public void onScanResult(ScanEntity scanEntity) {

    }

    @Override
    public void onScanCodeDetailLoaded(String s) {

    }

    @Override
    public void onScanCodeResult(String s) {

    }

}
