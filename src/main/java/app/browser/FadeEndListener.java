package app.browser;

import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget;

/** Once hide() has shrunk the button to nothing, its opacity is given back for the next activate(). */
public final class FadeEndListener extends ChainEndListener {
    public FadeEndListener(FloatingWidget widget) {
        super(widget);
    }

    @Override
    public void next() {
        // Without this, the button would stay invisible when it is next scaled up.
        widget.setAlpha(1f);
    }
}
