package com.zomato.android.zcommons.baseinterface;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

/**
 * {@link BaseCommonsActivity} is a base class for activities. It provides a contract via which
 * pending refresh requests are kickstarted after a user logs in successfully in the app.
 */

public class BaseCommonsActivity extends BaseActivity {

    /**
     * Registration listener to listen to user login callback
     */
    public LoginListener loginListener;

    /**
     * Boolean to check of a pending refresh is required when a
     * user logs in successfully
     */
    public boolean pendingRefresh;

    /**
     * removeLayoutListener removes the given global layout listener from the decorView
     *
     * @param listener the layout listener
     */
    public final void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null listener is ignored.
        if (listener == null) return;

        Window window = getWindow();
        View decorView = window.getDecorView();

        // checking decorView for null
        if (decorView == null) {
            return;
        }

        // removing layout listener
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * setLayoutListener adds a layout listener built for the given helper to the decorView,
     * or removes the given listener when there is no helper
     *
     * @param zHelper  the helper handed to the decor layout listener
     * @param listener the layout listener removed when there is no helper
     */
    public final void setLayoutListener(final ViewHelper zHelper, ViewTreeObserver.OnGlobalLayoutListener listener) {

        // checking helper for null
        if (zHelper == null) {
            // A null helper means detach: the given listener is removed instead of a new one being
            // added.
            removeLayoutListener(listener);
            return;
        }

        Window window = getWindow();
        View decorView = window.getDecorView();

        // checking decorView for null
        if (decorView == null) {
            return;
        }

        // adding the layout listener
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new DecorLayoutListener(decorView, zHelper));
    }

    @Deprecated
    @Override
    public void onBackPressed() {
        // A handler returning true consumes the press, and the default back handling is skipped.
        if (this instanceof BackPressHandler && ((BackPressHandler) this).handleBackPress())
            return;
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            // An IllegalStateException from the default handling is reported and not rethrown.
            AtomicLibInit.report(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering for event which will be fired when user logs in
        if (this instanceof Refreshable) {
            // The listener only sets a flag; the refresh itself waits for the next onResume.
            loginListener = new LoginListener() {
                @Override
                public void userHasLoggedIn() {
                    pendingRefresh = true;
                }
            };
            // Only Refreshable activities register, so pendingRefresh can only become true for
            // them.
            UserLoggedInCallBackListener.addListener(loginListener);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the registration for event which will be fired when user logs in
        if (loginListener != null) {
            // Unregistered before super.onDestroy; nulling the field keeps a second onDestroy from
            // removing it twice.
            UserLoggedInCallBackListener.removeListener(loginListener);
            loginListener = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // Cleared before refreshing, so several logins before one resume give a single
            // refresh.
            pendingRefresh = false;
            ((Refreshable) this).refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
