package app.browser;

import android.view.View;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;
import com.downloadallvideos.freevideodownloader.R;

import java.util.Map;

/** With videos found for the tab shown, the find-video button turns on and opens the found-videos dialog. */
public final class DataStateObserver<T> implements Observer<T> {
    public final WebContainerFragment fragment;

    public DataStateObserver(WebContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T videos) {
        // Looked up at each change; requireActivity throws once the fragment is detached.
        WidgetBottom bottom = fragment.requireActivity().findViewById(R.id.bottomWidget);
        View.OnClickListener open = view -> fragment.getMainViewModel().dialogAction.setValue(Boolean.TRUE);
        // The value must be a Map. With no videos, the listener is null.
        bottom.setVideoFindButtonListener(((Map<?, ?>) videos).isEmpty() ? null : open);
    }
}
