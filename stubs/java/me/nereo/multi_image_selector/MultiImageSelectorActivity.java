// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelectorActivity), the
// gallery picker PictureSelector starts: there is no device gallery here, so it returns at once
// with no selection (RESULT_CANCELED, no "select_result" list).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.os.Bundle;

public class MultiImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
