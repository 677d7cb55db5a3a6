package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brirenex.freevideo.videodownloader.Main_act_first;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.browser.AppUtils;
import stubserver.StubApiServer;

/**
 * The start command (README, Run): runs the app with Robolectric as its host. Not a test:
 * surefire runs it only when asked (-Dtest=AppHost). It starts the stub server and points the
 * app's URLs at it (unless -Dhost.stub=false: then they stay the app's own), starts the activity
 * -Dhost.activity names (by default the manifest's launcher activity) and runs the main looper
 * for -Dhost.seconds (10 by default), in step with the clock.
 * As a device would, it starts the activities the app starts and brings back the one under an
 * activity that finishes. For each activity that came to the front it prints its class and the
 * texts it showed and writes a PNG of its screen into -Dhost.out (target/host), when it leaves
 * the front or the run ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppHost {
    /**
     * The front activity is at the head: push, peek and pop all work there.
     */
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    public final File out = new File(System.getProperty("host.out", "target/host"));
    /**
     * It numbers the PNGs in the order they are written.
     */
    public int shown;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The native graphics runtime looks up its java.nio classes on first use, which fails on
        // the app's image-loading threads: make that first use here, on the main thread
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // Any value but "false", or none, uses the stub server.
        if (!"false".equals(System.getProperty("host.stub"))) {
            pointAtStub(StubApiServer.start());
        }
        // Robolectric installs no provider of the manifest: lifecycle-process's tells the app when it comes to the front
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        out.mkdirs();
        start(new Intent().setClassName(app, activityName(app)));
        // Fractional seconds work: 2.5 gives 2500 ms.
        long end = System.currentTimeMillis() + (long) (Double.parseDouble(System.getProperty("host.seconds", "10")) * 1000);
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            long now = System.currentTimeMillis();
            // The looper moves on by the real time elapsed, so delayed posts fire when they would
            // on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            // Started activities are handled before a finishing front one is removed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
            } else if (stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.pop();
                // The screen is captured before the pause, while it still shows.
                show(finished.get());
                // Device order: the finished one pauses, the one under it resumes, then the
                // finished one stops and is destroyed.
                finished.pause();
                // Ones under it that finished while covered go too
                while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                    stack.pop().destroy();
                }
                if (!stack.isEmpty()) {
                    // The one under was paused and stopped when covered, so it restarts before it
                    // resumes.
                    stack.peek().restart().resume();
                    System.out.println("front again: " + stack.peek().get().getClass().getName());
                }
                finished.stop().destroy();
            }
            Thread.sleep(20);
        }
        // An activity still in front when time runs out is captured too.
        if (!stack.isEmpty()) {
            show(stack.peek().get());
        }
    }

    public static String activityName(Application app) {
        String name = System.getProperty("host.activity");
        if (name == null) {
            // Without -Dhost.activity the app needs a launcher activity, or this fails on null.
            name = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        }
        return name;
    }

    public static void pointAtStub(String base) {
        AppUtils.videoBaseUrl = base;
        AppUtils.videoStatusBaseUrl = base;
        // The base is joined with no separator, so it must end in '/': base/ gives base/token.
        AppUtils.tokenUrl = base + "token";
        AppUtils.categoryUrl = base + "catlist";
        Main_act_first.baseUrl = base;
        System.out.println("stub server: " + base);
    }

    public void start(Intent intent) throws Exception {
        Class<? extends Activity> type;
        try {
            // An intent with no component, or a class outside the app, is printed and skipped.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (NullPointerException | ClassNotFoundException e) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        if (!stack.isEmpty()) {
            // The covered activity is captured before it leaves the front.
            show(stack.peek().get());
            stack.peek().pause().stop();
        }
        // A frame still due would lay the new window out before its size is known
        frame();
        System.out.println("front: " + type.getName());
        // setup() runs create, start, resume and makes the window visible.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Prints the activity's texts (and a showing dialog's) and writes its screen as a PNG. */
    public void show(Activity activity) throws Exception {
        // The frame runs first, so layout is done before texts are read and drawn.
        frame();
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        // The latest dialog of the whole run; it is printed only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
        // A window not yet laid out has no size: no PNG is written and the counter stays.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The two-digit number keeps the files in order, e.g. 01-MainActivity.png.
            File png = new File(out, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
            try (OutputStream stream = new FileOutputStream(png)) {
                // PNG is lossless; the quality value does not affect it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("  screen: " + png.getPath());
        }
    }

    /** Runs the frame due, in which pending layout and drawing happen. */
    public static void frame() {
        // 17 ms covers one frame at 60 Hz.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** The texts on screen: the views shown and not scrolled or paged out of sight. */
    public static List<String> texts(View view, List<String> texts) {
        // Text that is hidden, clipped fully out of view, or empty is skipped.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, so texts come in view tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
