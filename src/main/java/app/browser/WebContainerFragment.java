/*
 * Fragment that shows browser tabs as WebViews, each wrapped in a RefreshLayout container inside
 * one FrameLayout. It keeps the containers in tabs and the visible one in the session view model.
 * onCreate builds the view models and starts the queue thread, and onViewCreated then subscribes
 * observers to those models, so onCreate must run first. A static holder keeps an extra WebView
 * with the same script bridge name. That web view is destroyed with the fragment's view and
 * stopped at quit. showTab matches tabs by origin URL, hides every other container, and creates a
 * container when none matches.
 */
package app.browser;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.downloadallvideos.freevideodownloader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public final class WebContainerFragment extends BaseFragment implements BrowserPage {
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * It is handed to the queue thread below.
     */
    public final Handler handler = new Handler();

    public SessionViewModel sessionViewModel;

    public TabsViewModel tabsViewModel;

    public SettingsViewModel settingsViewModel;

    public DataViewModel dataViewModel;

    /**
     * Holds one container per attached tab, in attach order. showTab treats the last element as
     * the newest tab.
     */
    public final ArrayList<TabContainer> tabs = new ArrayList<>();

    /**
     * The holder is static, so all instances share it, and each onViewCreated replaces it.
     */
    public static WebViewHolder sharedHolder;

    /**
     * Height given to every web view created afterwards.
     */
    public int layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Cache from layout resource id to view, created lazily by findCachedView and cleared whenever
     * the view hierarchy goes away.
     */
    public HashMap viewCache;

    public final QueueHandlerThread<String> looperThread = new QueueHandlerThread<>(this.handler);

    @Override
    public View getCurrentView() {
        // Returns null when no tab is current.
        TabContainer current = sessionViewModel.currentTab.getValue();
        return current == null ? null : current.webView;
    }

    @Override
    public boolean onBackPressed() {
        boolean wentBack;
        TabContainer current = sessionViewModel.currentTab.getValue();
        WebView webview = current == null ? null : current.webView;
        if (webview == null) {
            return false;
        }
        if (webview.canGoBack()) {
            webview.goBack();
            wentBack = true;
        } else {
            wentBack = false;
        }
        // True only when history navigation happened. False leaves the back press to the caller.
        return wentBack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabListObserver<TabData> tabListObserver = new TabListObserver<>(this);
        // Observers are bound to the view lifecycle, so they stop with the view and are added
        // again on the next onViewCreated.
        tabsViewModel.tabList.observe(getViewLifecycleOwner(), new TabListChangeObserver<>(this, tabListObserver));
        tabsViewModel.tabAction.observe(getViewLifecycleOwner(), new TabActionObserver<>(this));
        getMainViewModel().browserAction.observe(getViewLifecycleOwner(), new BrowserActionObserver<>(this));
        getMainViewModel().browserState.observe(getViewLifecycleOwner(), new BrowserStateObserver<>(this));
        dataViewModel.dataState.observe(getViewLifecycleOwner(), new DataStateObserver<>(this));
        // The holder web view is not added to the layout here. It only receives the script bridge.
        WebView holderWebView = new WebView(getContext());
        sharedHolder = new WebViewHolder(holderWebView);
        holderWebView.addJavascriptInterface(new JavaScriptBridge(new HolderScriptCallback(this)), "JavaMethod");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes these view models to this fragment, not the activity.
        sessionViewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        tabsViewModel = new ViewModelProvider(this).get(TabsViewModel.class);
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        // The callback is set before start so the thread has it before any work arrives.
        looperThread.callback = new QueueCallback(this);
        looperThread.start();
        looperThread.getLooper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.web_container_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Queued messages with what 0 and pending items are dropped before quitting, so no queued
        // work runs after destruction.
        looperThread.workerHandler.removeMessages(0);
        looperThread.pendingItems.clear();
        looperThread.quit();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tabs' containers and the holder's web view belong to the layout that goes
        if (sharedHolder != null) {
            sharedHolder.webView.destroy();
            sharedHolder = null;
        }
        // Containers refer to views of the old layout, so both the list and the view cache are
        // cleared.
        tabs.clear();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the holder's web view is paused and resumed here. Tab web views are left untouched
        // by these callbacks.
        WebViewHolder holder = sharedHolder;
        WebView webView = holder == null ? null : holder.webView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sharedHolder != null) {
            sharedHolder.webView.onResume();
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public String getDefaultTitle() {
        return "";
    }

    /**
     * Looks a view up once and caches it under its resource id. Returns null when the fragment has
     * no view. A null lookup result is stored, but it reads back as null, so the lookup is retried
     * on the next call.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(resId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    public final void addNewTab(String url) {
        // Each new tab gets a random UUID as its id, while the URL fills both of the URL
        // parameters.
        String id = UUID.randomUUID().toString();
        TabData tabData = new TabData("Name", url, id, url, false, 24);
        Toast.makeText(getContext(), "Tab added Succesfully", Toast.LENGTH_SHORT).show();
        // The tab is registered with the view model first, then given a web view and container
        // that start hidden, and finally shown. showTab finds the new container through its origin
        // URL, so it creates nothing further.
        tabsViewModel.addTab(tabData);
        WebView webView = createWebView(tabData);
        TabContainer tabContainer = createTabContainer(tabData, webView);
        attachTab(tabContainer);
        showTab(tabData);
    }

    public final void attachTab(TabContainer tabContainer) {
        // Containers start hidden. Only showTab makes one visible.
        tabContainer.container.setVisibility(View.GONE);
        ((FrameLayout) findCachedView(R.id.baseWebViewBox)).addView(tabContainer.container);
        // createTabContainer always passes false for the loaded flag, so every container it builds
        // starts loading its URL here.
        if (!tabContainer.isLoaded) {
            tabContainer.webView.loadUrl(tabContainer.tab.url);
        }
        this.tabs.add(tabContainer);
    }

    public final WebView createWebView(TabData tabData) {
        WebView webView = new BrowserWebView(getContext());
        // From Lollipop on, third-party cookies are enabled for this web view alone. Older
        // versions can only switch cookies on globally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        WebSettings webSettings1 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings1, "webView.settings");
        webSettings1.setLoadsImagesAutomatically(true);
        WebSettings webSettings2 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings2, "webView.settings");
        webSettings2.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings3 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings3, "webView.settings");
        {
            webSettings3.setPluginState(WebSettings.PluginState.ON);
        }
        WebSettings webSettings4 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings4, "webView.settings");
        webSettings4.setUseWideViewPort(true);
        WebSettings webSettings5 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings5, "webView.settings");
        webSettings5.setLoadWithOverviewMode(true);
        WebSettings webSettings6 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings6, "webView.settings");
        webSettings6.setAllowFileAccess(true);
        WebSettings webSettings7 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings7, "webView.settings");
        webSettings7.setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);

        WebSettings webSettings8 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings8, "webView.settings");
        webSettings8.setJavaScriptCanOpenWindowsAutomatically(true);

        WebSettings webSettings9 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings9, "webView.settings");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings9.setMediaPlaybackRequiresUserGesture(false);
        }
        WebSettings webSettings10 = webView.getSettings();
        NullChecks.checkExpressionNotNull(webSettings10, "webView.settings");
        webSettings10.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setScrollContainer(false);
        webView.setFocusable(true);
        // Pages call back under the bridge name JavaMethod, and each tab's callbacks carry that
        // tab's data.
        webView.addJavascriptInterface(new JavaScriptBridge(new TabScriptCallback(this, tabData)), "JavaMethod");
        // The chrome client is shared with the web view client, so both see the same tab
        // callbacks.
        BrowserChromeClient chromeClient = new BrowserChromeClient(this, new ChromeClientCallback(this, tabData));
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new VideoWebViewClient(chromeClient, this, new PageLoadCallback(this, tabData), webView));
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));
        return webView;
    }

    public final boolean isCurrentUrl(final String url) {
        final TabContainer current = sessionViewModel.currentTab.getValue();
        // Compares against the current tab's origin URL, not its current URL. Returns false when
        // no tab is current.
        return current == null ? false : NullChecks.areEqual(current.tab.originUrl, url);
    }

    public final void showTab(final TabData tabData) {
        boolean hasTab = false;
        // Every container whose origin URL matches is made visible and set as current. With
        // duplicates, the last match ends as current. All other containers are hidden.
        for (TabContainer tabContainer : this.tabs) {
            if (NullChecks.areEqual(tabData.originUrl, tabContainer.tab.originUrl)) {
                sessionViewModel.currentTab.setValue(tabContainer);
                getMainViewModel().currentUrl.setValue(tabContainer.tab.url);
                tabContainer.container.setVisibility(View.VISIBLE);
                hasTab = true;
            } else {
                tabContainer.container.setVisibility(View.GONE);
            }
        }
        // No container exists for this tab yet: create one, then show it
        if (!hasTab) {
            WebView webView = createWebView(tabData);
            TabContainer tabContainer = createTabContainer(tabData, webView);
            attachTab(tabContainer);
            showTab(tabData);
        }
        // The newest tab's web view
        WebView webView = tabs.get(tabs.size() - 1).webView;
        if (webView != null) {
            webView.onPause();
        }
    }

    public final TabContainer createTabContainer(TabData tabData, WebView webView) {
        // Each web view is wrapped in a RefreshLayout whose listener refers back to that layout.
        // The loaded flag starts false.
        RefreshLayout refreshLayout = new RefreshLayout(getActivity(), webView);
        refreshLayout.setOnRefreshListener(new RefreshListener(refreshLayout));
        return new TabContainer(tabData, webView, false, refreshLayout);
    }

}
