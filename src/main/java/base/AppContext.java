package base;

import android.app.Activity;

/**
 * The app's activity base under its first name; both screens are one (via {@link BaseActivity}).
 * The names app.base.AppContext, ui.AppContext and base.BaseActivity extend it and add nothing.
 */
public abstract class AppContext extends Activity {
}
