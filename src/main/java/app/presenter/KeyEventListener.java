/*
 * Declares one key handler that takes an Android key code and a KeyEvent and returns a boolean
 * result.
 */
package app.presenter;

import android.view.KeyEvent;

public interface KeyEventListener {

    boolean onKey(int keyCode, KeyEvent event);
}
