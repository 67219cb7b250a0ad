/*
 * Callback the saver invokes after a successful save.
 */
package com.aw.citycommunity.widget.picturebig;

public interface SaveListener{
	public void onSaved();
}
