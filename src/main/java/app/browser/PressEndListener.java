package app.browser;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Once the press has grown the button, the idle set brings it back to 1.0. */
public final class PressEndListener extends ChainEndListener {
    public PressEndListener(FloatingWidget widget) {
        super(widget);
    }

    @Override
    public void next() {
        widget.idleAnimSet.start();
    }
}
