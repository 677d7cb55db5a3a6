package browser;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;

import app.browser.SearchEngines;
import app.browser.SocialItem;

/** The search bar and the shortcut grid open what is asked for in a tab. */
public final class BottomWidgetListener implements WidgetBottom.Callback {
    public final MainNavigateActivity activity;

    public BottomWidgetListener(MainNavigateActivity activity) {
        this.activity = activity;
    }

    /** Typing alone opens nothing; the search key does. */
    @Override
    public void onTextChanged(String text) {
    }

    /** A web address opens as it is (https when it names no scheme); other words go to the chosen search engine. */
    @Override
    public void onSearch(String query) {
        String text = query.trim();
        // Blank or whitespace-only input opens nothing.
        if (text.isEmpty()) {
            return;
        }
        String link;
        if (URLUtil.isNetworkUrl(text)) {
            link = text;
        } else if (Patterns.WEB_URL.matcher(text).matches()) {
            link = "https://" + text;
        } else {
            // The words are encoded and appended: "cat videos" ends the URL with cat%20videos.
            link = new SearchEngines(activity).get().type.searchUrl + Uri.encode(text);
        }
        MainViewModel.of(activity).openUrl(link);
    }

    @Override
    public void onSocialClicked(SocialItem item) {
        MainViewModel.of(activity).openUrl(item.url);
    }
}
