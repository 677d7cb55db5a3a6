/*
 * Maps the checked radio button's id on the search-engine screen to an EngineType and hands it to
 * the screen's view model through setEngine. In SearchEngineViewModel that call saves the type to
 * preferences and reloads the engine in use.
 */
package app.browser;

import android.widget.RadioGroup;

import com.brirenex.freevideo.videodownloader.searchengine.SearchEngineActivity;
import com.downloadallvideos.freevideodownloader.R;

/** A checked engine on the search-engine screen becomes the one in use. */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchEngineActivity activity;

    public RadioCheckListener(SearchEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        EngineType type;
        if (checkedId == R.id.google) {
            type = EngineType.GOOGLE;
        } else if (checkedId == R.id.bing) {
            type = EngineType.BING;
        } else if (checkedId == R.id.yahoo) {
            type = EngineType.YAHOO;
        } else if (checkedId == R.id.baidu) {
            type = EngineType.BAIDU;
        } else if (checkedId == R.id.yandex) {
            type = EngineType.YANDEX;
        } else {
            // Any id outside the five engines changes nothing; this includes -1, which RadioGroup
            // reports when its check is cleared.
            return;
        }
        SearchEngineActivity.getSearchEngineViewModel(activity).setEngine(type);
    }
}
