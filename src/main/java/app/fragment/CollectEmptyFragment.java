/*
 * Fragment with no views of its own to set up.
 */
package app.fragment;

import app.base.BaseFragment;

/**
 * @Description:空白的Fragment
 */
public class CollectEmptyFragment extends BaseFragment{

	@Override
	protected void initViews() {
		
	}


}
