/*
 * Stand-in for the support library's Toolbar: the framework Toolbar under the name the app's
 * code and layouts use, with the constructor that layout inflation calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
