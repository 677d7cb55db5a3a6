package app.browser;

import browser.BackPressedListener;

/** The web container as the browser screen sees it: its page, which the back key goes back in first. */
public interface BrowserPage extends BrowserLayout, BackPressedListener {
}
