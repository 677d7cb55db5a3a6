package app.browser;

/**
 * A screen on the app's theme whose pages are fragments; its pager adapters add them through
 * getPagerManager().
 */
public class ThemedActivity extends BaseActivity {
    public FragmentManagerHolder getPagerManager() {
        return new FragmentManagerHolder(getSupportFragmentManager());
    }
}
