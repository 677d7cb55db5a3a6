/*
 * Orders files by last-modified time, newest first, for MyVideoActivity's VideoLoadTask.
 */
package app.browser;

import com.brirenex.freevideo.videodownloader.videostatus.MyVideoActivity;

import java.io.File;
import java.util.Comparator;

/**
 * My Downloads' order: the newest file first.
 */
public final class FileComparator implements Comparator<File> {
    public final MyVideoActivity.VideoLoadTask task;

    public FileComparator(MyVideoActivity.VideoLoadTask task) {
        this.task = task;
    }

    @Override
    public int compare(File a, File b) {
        // The arguments are swapped: with a at 200 and b at 100, this is compare(100, 200) < 0, so
        // a comes first.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
