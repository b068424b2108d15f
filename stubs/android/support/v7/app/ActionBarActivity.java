// Stand-in for the support library's ActionBarActivity, which no registry here serves.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class ActionBarActivity extends Activity {

    /** Hands back the platform action bar of the activity's theme. */
    public ActionBar getSupportActionBar() {
        // Returns the platform ActionBar, whereas the support library returns its own ActionBar
        // type.
        return getActionBar();
    }
}
