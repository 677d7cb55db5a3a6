package app.browser;

/** Told the camera's rotation as a camera-motion track plays. */
public interface MotionListener {

    /** rotation is the angle-axis rotation of the camera at timeUs. */
    void onCameraMotion(long timeUs, float[] rotation);

    /** Called when the motion seen so far no longer holds (a seek or a stop). */
    void reset();
}
