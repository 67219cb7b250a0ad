/*
 * Carpool filter form. It binds a new CarpoolEntity to the layout, sets its type from a picker
 * dialog and its count from a text field. Pressing OK returns the entity under "conditions" with
 * RESULT_OK and finishes, which CarpoolActivity reads in onActivityResult.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.util.string.StringUtil;

import app.api.CarpoolApi;
import app.databinding.CarpoolSelectBinding;
import com.aw.citycommunity.dialog.GoodsCountDialog;
import com.aw.citycommunity.dialog.GoodsCountItemListener;

public class CarpoolSelectConditionsActivity extends TitleActivity {

    public static final String EXTRA_CONDITIONS = "conditions";

	private CarpoolSelectBinding binding;

	private CarpoolEntity conditions;

	private GoodsCountDialog typeDialog;

	GoodsCountItemListener typeListener = new GoodsCountItemListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			typeDialog.dismiss();
			// The dialog position indexes CarpoolApi.TYPES, so the carpool_type string array must
			// list types in the same order.
			conditions.setType(CarpoolApi.TYPES[position]);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachContentLayout(R.layout.activity_carpool_select_conditions, "筛选条件");

		conditions = new CarpoolEntity();

		binding = DataBindingUtil.bind(getContentView());

		binding.setCarpool(conditions);

		applyTransitionAnim();
	}

	private void applyTransitionAnim() {
		typeDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.carpool_type));
		typeDialog.setTitle("拼车类型");
		typeDialog.setItemClickListener(typeListener);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.carpool_type:
				typeDialog.show();
				break;
			case R.id.select_ok_btn:
				// saveInput must run before the entity is put into the intent, or the typed count
				// would be missing.
				saveInput();
				Intent intent = new Intent();
				// The literal key equals EXTRA_CONDITIONS, the name CarpoolActivity reads.
				intent.putExtra("conditions", conditions);
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
	}

	private void saveInput() {
		// An empty count leaves both count fields unchanged. Type "1" stores it as count, type "2"
		// as nullCount, and any other type clears both fields.
		String count = binding.countInput.getText();
		if (!StringUtil.isEmpty(count)) {
			if ("1".equals(conditions.getType())) {
				conditions.setCount(count);
			} else if ("2".equals(conditions.getType())) {
				conditions.setNullCount(count);
			} else {
				conditions.setCount("");
				conditions.setNullCount("");
			}
		}
	}
}
