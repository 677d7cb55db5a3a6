package app.browser;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a page off the main thread and finds the links to video files in it, as the page script
 * does in the web view, for pages whose player loads its video later (Dailymotion).
 */
public final class VideoFetchTask extends AsyncTask<String, Void, List<String>> {
    /** The page script's pattern. */
    public static final Pattern VIDEO_LINK = Pattern.compile("\\b(https?|ftp|file)://[-A-Za-z0-9+&@#/%=~_|!:,.;]*\\.(avi|mp4|m4v|mpeg|mpg|3gp|flv|mov|wmv|webm|mkv)[-A-Za-z0-9+&@#/%?=~_|,.;]*");

    public final VideoFetchCallback callback;

    /** The context, URL and flag the client passes are not read: the URL to read comes to execute. */
    public VideoFetchTask(Context context, String url, boolean flag, VideoFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<String> doInBackground(String... urls) {
        List<String> links = new ArrayList<>();
        try {
            // Only the first URL given to execute is read.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The whole page is buffered before matching, so a link split across read chunks
                // still matches.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    page.write(buffer, 0, n);
                }
                // The page is decoded as UTF-8 whatever charset the server sends. Escaped slashes,
                // as JSON writes them, are undone so those links match too.
                Matcher matcher = VIDEO_LINK.matcher(page.toString("UTF-8").replace("\\/", "/"));
                while (matcher.find()) {
                    links.add(matcher.group());
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return links;
    }

    @Override
    protected void onPostExecute(List<String> links) {
        // This runs on the main thread with the list, which may be empty.
        callback.onFound(links);
    }
}
