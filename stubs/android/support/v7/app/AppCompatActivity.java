/*
 * Stand-in for the support library's AppCompatActivity (appcompat-v7, not served): a
 * FragmentActivity whose support action bar is the platform ActionBar, so a Toolbar set here
 * becomes the window's action bar (the theme must have no action bar of its own).
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
