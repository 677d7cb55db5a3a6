/*
 * Creates the appcompat delegate lazily and feeds it the activity's lifecycle and content. The
 * delegate supplies the action bar and the view inflation that a plain FragmentActivity lacks.
 * Subclasses decide what the up arrow does by overriding handleBackPressed.
 */
package app.browser;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

/**
 * A screen that hosts appcompat's delegate itself, as AppCompatActivity does, so that its
 * getSupportActionBar() can give the app's SupportActionBar. The toolbar's up arrow is
 * handleBackPressed(). A screen whose pages are fragments adds them through getPagerManager().
 */
public class ThemedActivity extends FragmentActivity {
    public OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
    public AppCompatDelegate delegate;

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            // Created on first use, so the onCreate calls and any earlier getter all share one
            // delegate.
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, so appcompat's view factory is already on the inflater
        // before anything is inflated.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after super, so the delegate sees the fully created activity.
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout goes into the delegate's decor, which also holds its action bar, rather than
        // straight into the window.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home ? handleBackPressed() : super.onOptionsItemSelected(item);
    }

    public boolean handleBackPressed() {
        // Returns false here, so an up tap counts as unhandled unless a subclass overrides this.
        return false;
    }

    public SupportActionBar getSupportActionBar() {
        ActionBar actionBar = getDelegate().getSupportActionBar();
        // The delegate gives null when the theme has no action bar; that null is returned as is.
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }

    public FragmentManagerHolder getPagerManager() {
        // Each call wraps the same fragment manager in a new holder.
        return new FragmentManagerHolder(getSupportFragmentManager());
    }
}
