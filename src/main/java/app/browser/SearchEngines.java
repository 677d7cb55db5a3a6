package app.browser;

import android.content.Context;
import android.content.SharedPreferences;

/** The search engine in use, kept in the app's preferences (Google until one is chosen). */
public final class SearchEngines {
    public final SharedPreferences preferences;

    public SearchEngines(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public SearchEngine get() {
        // valueOf throws IllegalArgumentException when the stored text is no EngineType name, so
        // renaming a constant breaks saved choices.
        return new SearchEngine(EngineType.valueOf(preferences.getString("SEARCH_ENGINE", EngineType.GOOGLE.name())));
    }

    public void set(EngineType type) {
        preferences.edit().putString("SEARCH_ENGINE", type.name()).apply();
    }
}
