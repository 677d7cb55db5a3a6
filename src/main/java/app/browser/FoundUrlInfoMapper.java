package app.browser;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The found videos as the dialog's rows: a list in the order they were found. */
public final class FoundUrlInfoMapper<K> implements Function<Map<K, VideoInfo>, List<VideoInfo>> {
    public final FoundUrlViewModel model;

    public FoundUrlInfoMapper(FoundUrlViewModel model) {
        this.model = model;
    }

    @Override
    public List<VideoInfo> apply(Map<K, VideoInfo> found) {
        // This is a copy, so later changes to the map do not shift rows already shown. Rows follow
        // the map's own iteration order.
        return new ArrayList<>(found.values());
    }
}
