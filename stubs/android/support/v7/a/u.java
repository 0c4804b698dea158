/*
 * Stand-in for the support library's activity base class under its shrunk name, which no served
 * package holds. Only the members the app calls: a(toolbar) makes the toolbar the action bar and
 * f() returns that action bar, or null where there is none.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a f() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }
}
