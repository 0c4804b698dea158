/*
 * Stand-in for the support library's action bar under its shrunk name, which no served package
 * holds. It wraps the framework action bar; c(show) shows or hides the up arrow.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void c(boolean show) {
        actionBar.setDisplayHomeAsUpEnabled(show);
    }
}
