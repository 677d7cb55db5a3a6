package app.browser;

import android.app.Application;

/**
 * The application class the app's own Application (App) builds on.
 */
public class BaseApplication extends Application {
}
