package app.browser;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens. Subclasses read the back dispatcher as a field; its fallback
 * finishes the activity.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Taken at construction. The activity keeps the same dispatcher object for its whole life.
     */
    public OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
}
