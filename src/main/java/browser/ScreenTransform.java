/*
 * Maps a screen to a new LiveData that already holds it, in the shape of a Function from a value
 * to LiveData, so an observer attached to the result gets that screen at once.
 */
package browser;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** Gives the screen observer each screen the model switches to. */
public final class ScreenTransform implements Function<MainViewModel.Screen, LiveData<MainViewModel.Screen>> {
    public final MainViewModel model;

    public ScreenTransform(MainViewModel model) {
        this.model = model;
    }

    @Override
    public LiveData<MainViewModel.Screen> apply(MainViewModel.Screen screen) {
        return new MutableLiveData<>(screen);
    }
}
