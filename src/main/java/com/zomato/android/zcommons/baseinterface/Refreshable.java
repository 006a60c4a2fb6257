/*
 * Implemented by activities that BaseCommonsActivity refreshes on resume after a login.
 */
package com.zomato.android.zcommons.baseinterface;

public interface Refreshable {
	void refresh();
}
