package app.browser;

public interface ContentMarker {
}
