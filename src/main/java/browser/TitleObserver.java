/*
 * Writes each string posted on MainViewModel's title into the toolbar's title TextView.
 * ScreenObserver posts an empty string for screens without a page, which clears the toolbar title.
 */
package browser;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.downloadallvideos.freevideodownloader.R;

/** The toolbar shows the title of the screen. */
public final class TitleObserver implements Observer<String> {
    public final MainNavigateActivity activity;

    public TitleObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String title) {
        ((TextView) activity.findViewById(R.id.toolbarTitle)).setText(title);
    }
}
