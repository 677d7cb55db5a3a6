package app.browser;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Once the button is back at 1.0 it is pressed again: an active button keeps pulsing. */
public final class IdleEndListener extends ChainEndListener {
    public IdleEndListener(FloatingWidget widget) {
        super(widget);
    }

    @Override
    public void next() {
        // Restarting the set here loops the pulse until something stops it.
        widget.pressAnimSet.start();
    }
}
