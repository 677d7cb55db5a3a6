package browser;

import java.io.Serializable;

/** A tab as the web container's arguments carry it: title, URL, id, the URL it was opened with, and whether it is the selected one. */
public final class TabSession implements Serializable {
    /**
     * Serializable with no serialVersionUID: changing any field changes the serialized form.
     */
    public final String title;
    public final String url;
    public final String id;
    public final String originUrl;
    public final boolean selected;

    public TabSession(String title, String url, String id, String originUrl, boolean selected) {
        this.title = title;
        this.url = url;
        this.id = id;
        this.originUrl = originUrl;
        this.selected = selected;
    }
}
