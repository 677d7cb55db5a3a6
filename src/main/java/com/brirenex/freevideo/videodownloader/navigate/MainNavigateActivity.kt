/*
 * Hosts the browser's main screen: a web container fragment, a base container for other pages, a
 * bottom widget and a navigation widget, all driven by the LiveData of MainViewModel and
 * DownloadViewModel. onCreate builds a Fetch download client, the view models and a set of
 * observer objects that receive this activity and react to screen, tab, action and download
 * changes, while screen changes themselves go through model.setScreen. Links come in from share
 * and view intents, from new deep-link intents and from the install referrer, and are opened
 * directly or after a delay through DeepLinkRunnable. The download callback, the local broadcast
 * receiver and the root layout listener are attached in onResume and removed in onPause, and the
 * Fetch client and referrer connection are released in onDestroy.
 */
package com.brirenex.freevideo.videodownloader.navigate

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brirenex.freevideo.videodownloader.App
import com.brirenex.freevideo.videodownloader.SplashActivity
import com.brirenex.freevideo.videodownloader.navigate.widget.FloatingWidget
import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget
import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom
import com.brirenex.freevideo.videodownloader.videostatus.Status_online
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.downloadallvideos.freevideodownloader.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.HttpUrlConnectionDownloader
import com.tonyodev.fetch2core.Downloader
import app.browser.AppUtils
import browser.BackPressedListener
import browser.BackgroundActionObserver
import app.browser.BannerAdListener
import app.browser.BaseActivity
import app.browser.BaseFragment
import browser.BottomLayoutListener
import browser.BottomWidgetListener
import browser.DatabaseTask
import browser.DeepLinkRunnable
import browser.DialogActionObserver
import browser.DownloadActionObserver
import app.browser.DownloadCallback
import browser.DownloadNotificationManager
import browser.DownloadViewModel
import browser.DownloadsObserver
import app.browser.FoundUrlDialogFragment as FoundUrlDialog
import browser.FragmentState
import browser.HistoryActionObserver
import browser.MainViewModel
import browser.MenuActionObserver
import browser.MessageActionObserver
import browser.NavigationListener
import browser.NavigationReceiver
import browser.NightMode
import browser.PageActionObserver
import browser.PreviousScreenObserver
import browser.ReferrerListener
import browser.RootLayoutListener
import browser.ScreenObserver
import browser.ScreenTransform
import browser.TabActionObserver
import browser.TabObserver
import browser.TabSession
import browser.TabStateObserver
import browser.TabStateTransform
import browser.TitleObserver
import browser.UrlDecoder
import app.browser.VideoWebViewClient
import browser.ViewActionObserver
import browser.WebActionObserver
import app.browser.WebContainerFragment
import app.browser.WindowUtils

class MainNavigateActivity : BaseActivity() {

    /**
     * Companion fields are static, so every instance of this activity shares them and code with no
     * reference to an activity can read them.
     */
    companion object {
        var navigateListener: NavigateWidget.Listener? = null
        /**
         * onBackPressed reads this to decide where back goes; null, or any screen other than TABS,
         * WEB, DOWNLOAD or OPTIONS, falls through to the default back handling.
         */
        var navigateState: MainViewModel.Screen? = null
    }

    private lateinit var model: MainViewModel
    private lateinit var downloadViewModel: DownloadViewModel
    /**
     * Built in onCreate and closed in onDestroy, so it must not be used after the activity is
     * destroyed.
     */
    private lateinit var fetch: Fetch
    /**
     * Assigned in onCreate, which runs before onResume adds it to the root layout.
     */
    private lateinit var rootLayoutTreeObserver: ViewTreeObserver.OnGlobalLayoutListener

    private var menu: Menu? = null
    /**
     * Created only on a launch where the FIRST_LAUNCH preference is missing and stays null
     * otherwise, which is why onDestroy ends it through a safe call.
     */
    var installReferrerClient: InstallReferrerClient? = null
    private var header: RelativeLayout? = null
    private var settingIcon: ImageView? = null
    /**
     * Holds the last link taken from a SEND or VIEW intent, after its http: prefix was rewritten
     * to https:.
     */
    private var pendingLink: String? = null
    private var bannerContainer: LinearLayout? = null
    private var adContainer: FrameLayout? = null
    private var adMessage: TextView? = null
    private var adView: AdView? = null

    /**
     * These listener objects are created once with the activity, so the same instance that
     * onResume registers is the one onPause can unregister.
     */
    private val receiver = NavigationReceiver(this)
    private val fetchCallback = DownloadCallback(this)
    private val bottomLayoutListener = BottomLayoutListener(this)
    private val fragmentManager = supportFragmentManager

    /**
     * true hides the floating button and the web container and shows the base container; false
     * only hides the base container and its current fragment, leaving the web container and
     * floating button as they are.
     */
    fun showBaseContainer(show: Boolean) {
        if (show) {
            findViewById<FloatingWidget>(R.id.floatingActionButton).visibility = View.GONE
            findViewById<FrameLayout>(R.id.containerWeb).visibility = View.GONE
            findViewById<FrameLayout>(R.id.baseContainer).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.baseContainer).visibility = View.GONE
            val fragment = fragmentManager.findFragmentById(R.id.baseContainer)
            if (fragment != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.hide(fragment)
                transaction.commit()
            }
        }
    }

    /**
     * Returns to the screen saved in previousScreen and clears it, so a second press does nothing;
     * it reports true even when no previous screen was saved.
     */
    override fun onSupportNavigateUp(): Boolean {
        model.previousScreen.value?.let { previous ->
            model.setScreen(previous)
            model.previousScreen.value = null
        }
        return true
    }

    /**
     * Each call creates and shows a new dialog instance under the tag FoundUrlDialog.
     */
    fun showFoundUrlDialog() {
        val dialog = FoundUrlDialog()
        dialog.show(fragmentManager, "FoundUrlDialog")
    }

    /**
     * Runs WindowUtils.update for this activity, then looks up the referrer that handleReferrer
     * stores under TEST_NEW_API_REFERER.
     */
    fun readTestReferrer() {
        WindowUtils.update(this)

        //  Referer
        val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        if (defaultSharedPreferences.contains("TEST_NEW_API_REFERER")) {
            defaultSharedPreferences.getString("TEST_NEW_API_REFERER", null)
        }
    }

    override fun onBackPressed() {

        val screen = MainViewModel.Screen.NEW_TAB_OR_HISTORY
        val fragment = fragmentManager.findFragmentById(
                R.id.containerWeb)

        val backPressedListener = fragment as BackPressedListener?

       if (backPressedListener != null && backPressedListener.onBackPressed()) {
            return
        }


        // From the tabs screen, back returns to the saved previous screen; with none saved, the
        // press is consumed and the activity stays.
        if (navigateState == MainViewModel.Screen.TABS) {
            model.previousScreen.value?.let { previous ->
                model.setScreen(previous)
                model.previousScreen.value = null
            }
        }
        else if (navigateState == MainViewModel.Screen.WEB){
            model.run {
            // The newest tab's web view is paused before leaving the web screen so it stops
            // running while hidden.
            (fragment as? WebContainerFragment)?.tabs?.lastOrNull()?.webView?.onPause()

                setScreen(screen)
            }
        }
        else if (navigateState == MainViewModel.Screen.DOWNLOAD){
            model.run {
                setScreen(screen)
            }
        }
        else if (navigateState == MainViewModel.Screen.OPTIONS){
            model.run {
                setScreen(screen)
            }
        }
        else{

            // Any other screen hands over to the default handling, such as popping the fragment
            // back stack or finishing the activity.
            super.onBackPressed()

        }


    }

    /**
     * Returns the topmost fragment in the base container when it is a BaseFragment, and null when
     * the container is empty or holds another kind of fragment.
     */
    fun getBaseFragment(): BaseFragment? {
        val f = fragmentManager.findFragmentById(R.id.baseContainer)
        return if (f != null && f is BaseFragment) {
            f
        } else null
    }

    /**
     * Null whenever getBaseFragment finds no BaseFragment.
     */
    fun getBaseFragmentState(): FragmentState? {
        val bf = getBaseFragment()
        return bf?.state
    }

    /** The downloads list, while the downloads screen is the base container's page. */
    fun getDownloadListView(): app.browser.VideoListAdapter? = (getBaseFragment() as? app.browser.DownloadsFragment)?.adapter

    /**
     * Non-null only while the base container's topmost fragment implements DownloadStatusView.
     */
    fun getStatusView(): app.browser.DownloadStatusView? = getBaseFragment() as? app.browser.DownloadStatusView

    /**
     * Opens the links carried in the install referrer and stores the referrer.
     *
     * @param details ReferrerDetails
     */
    fun handleReferrer(details: ReferrerDetails) {
        val referrer = details.installReferrer
        details.referrerClickTimestampSeconds
        details.installBeginTimestampSeconds

        // referrer can contain &
        val strings = referrer.split("&utm_")

        // extract
        for (s in strings) {
            if (s.startsWith("content=")) {
                // Index 8 is just past "content=", so only the value is decoded; a null result
                // skips that piece.
                val url = UrlDecoder.decode(s.substring(8))
                if (url != null) {
                    openDeepLink(url)
                }
            }
        }

        // save to pref
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // apply writes asynchronously, so readTestReferrer and later launches find the raw
        // referrer string under this key.
        preferences
                .edit()
                .putString("TEST_NEW_API_REFERER", referrer)
                .apply()
    }

    fun openDeepLink(str: String) {
        // Handler() binds to the calling thread's Looper, so the caller must run on a thread that
        // has one; the link is opened 500 ms later by DeepLinkRunnable.
        Handler().postDelayed(DeepLinkRunnable(this, str), 500)
    }

    /**
     * Each call adds a new fragment on top of the base container, so getBaseFragment then returns
     * this one, and the web container is hidden.
     */
    fun showBaseFragment(fragment: Fragment, tag: String) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.baseContainer, fragment, tag)
        transaction.show(fragment)
        transaction.commit()

        showBaseContainer(true)
    }

    /**
     * Order matters here: Fetch is built before the layout, setContentView comes before any
     * findViewById, and the view models exist before the observers and intent handling use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // for night mode
        val application: Application = App.getInstance()
        val sharedPreferences = application.applicationContext.getSharedPreferences(
                application.applicationContext.packageName, Context.MODE_PRIVATE)
        val modeName = sharedPreferences.getString("DAY_NIGHT_MODE", null)
        val nightMode = if (modeName != null) NightMode.valueOf(modeName) else NightMode.NIGHT

        // screen never sleep
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val appContext = applicationContext

        // Downloads run under the namespace "DownloadsFragment" with at most 7 at once, each split
        // into parallel parts, and notifications are posted through DownloadNotificationManager.
        val fetchConfiguration = FetchConfiguration.Builder(appContext)
                .setNamespace("DownloadsFragment")
                .setDownloadConcurrentLimit(7)
                .setHttpDownloader(HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL))
                .setNotificationManager(DownloadNotificationManager(this, this))
                .build()

        fetch = Fetch.getInstance(fetchConfiguration)

        val elements = Thread.currentThread().stackTrace
        for (i in 0..9) {
            elements[i].toString()
        }

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.navigate_activity)

        // The analytics instance is static and created only once, then reused by later activities.
        if (Status_online.analytics == null) {
            Status_online.analytics = FirebaseAnalytics.getInstance(this)
        }
        val bundle2 = Bundle()
        // The interstitial from the splash screen is shown only when it exists and has loaded;
        // otherwise WindowUtils.onAdNotReady is told instead.
        Status_online.analytics.logEvent("web_browser_btn_act_oncreate", bundle2)
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.show()

            val bundle = Bundle()
            Status_online.analytics.logEvent("splash_intr_show_web_Btn_act", bundle)
        } else {
            WindowUtils.onAdNotReady(this, true)
        }

        rootLayoutTreeObserver = RootLayoutListener(this)
        MainViewModel(App.getInstance())
        // ViewModelProviders returns the same MainViewModel across configuration changes, so tabs
        // and screen state survive recreation.
        model = ViewModelProviders.of(this).get(MainViewModel::class.java)
        DownloadViewModel(App.getInstance())
        downloadViewModel = ViewModelProviders.of(this).get(DownloadViewModel::class.java)


        // bottom layout
        val bottomLayout = findViewById<WidgetBottom>(R.id.bottomWidget)
        // Added once per onCreate on the bottom widget's tree observer.
        bottomLayout.viewTreeObserver.addOnGlobalLayoutListener(bottomLayoutListener)

        // Every observer below is bound to this activity's lifecycle, so it receives values only
        // while the activity is at least started and is removed on destroy.
        model.tabs.observe(this, TabObserver(this))
        // Each new screen value is mapped by ScreenTransform to a LiveData, and ScreenObserver
        // receives that LiveData's values; switchMap drops the previous source whenever the screen
        // changes.
        Transformations.switchMap(model.screen, ScreenTransform(model)).observe(this, ScreenObserver(this))


        model.webAction.observe(this, WebActionObserver(this))
        model.pageAction.observe(this, PageActionObserver(this))
        model.downloadAction.observe(this, DownloadActionObserver(this))
        model.dialogAction.observe(this, DialogActionObserver(this))
        model.messageAction.observe(this, MessageActionObserver(this))

        // Tab state follows the same switchMap pattern, through TabStateTransform into
        // TabStateObserver.
        Transformations.switchMap(model.tabState, TabStateTransform(model)).observe(this, TabStateObserver(this))

        val baseContainer = findViewById<FrameLayout>(R.id.baseContainer)
        val layoutParams = baseContainer.layoutParams as CoordinatorLayout.LayoutParams
        val bottomWidget = findViewById<WidgetBottom>(R.id.bottomWidget)
        bottomWidget.requestLayout()

        // BackgroundActionObserver is passed as a single object rather than built with this
        // activity.
        model.backgroundAction.observe(this, BackgroundActionObserver)

        model.viewAction.observe(this, ViewActionObserver(this))
        model.previousScreen.observe(this, PreviousScreenObserver(this))
        model.historyAction.observe(this, HistoryActionObserver(this))
        model.tabAction.observe(this, TabActionObserver(this))
        model.menuAction.observe(this, MenuActionObserver(this))
        // The downloads list comes from DownloadViewModel, not MainViewModel.
        downloadViewModel.downloads.observe(this, DownloadsObserver(this))

        val navigationListener = NavigationListener(this)
        // The listener is also kept in a static field until onDestroy, so the settings icon and
        // other code can switch tabs without a reference to this activity.
        navigateListener = navigationListener
        val navigateWidget = findViewById<NavigateWidget>(R.id.navigateWidget)
        // The navigate widget and the static field share one NavigationListener instance.
        navigateWidget.setListener(navigationListener)
        val bottomWidgetListener = BottomWidgetListener(this)
        bottomWidget.setListener(bottomWidgetListener)

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
        // The title is left blank here, and later titles arrive through TitleObserver.
        title = ""
        model.title.observe(this, TitleObserver(this))

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_redesing)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The up arrow starts hidden; once shown, presses reach onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)


        // The model outlives a recreation, and its thread can start only once.
        if (model.initializer.state == Thread.State.NEW) model.initializer.start()
        DatabaseTask(model.repository.dao).execute()
        val urlSession = TabSession("fdsf", "fewfew", "fewfwe", "ewfewf", false)
        // The first web tab is passed to the fragment as a serialized TabSession under
        // key_web_tab.
        val browserFragment: Fragment = WebContainerFragment().apply {
            arguments = Bundle().apply { putSerializable("key_web_tab", urlSession) }
        }
        val str: String = WebContainerFragment::class.java.simpleName
        val transaction = fragmentManager.beginTransaction()
        // The web container fragment is added on a fresh start only; on recreation from saved
        // state the manager restores the one there was.
        if (savedInstanceState == null) {
            transaction.add(R.id.containerWeb, browserFragment, str)
            transaction.commit()
        }
        // referer
        if (!PreferenceManager.getDefaultSharedPreferences(applicationContext).contains("FIRST_LAUNCH")) {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient!!.startConnection(ReferrerListener(this))
        }
        header = findViewById<View>(R.id.hader) as RelativeLayout
        settingIcon = findViewById<View>(R.id.setting_icc) as ImageView
        settingIcon!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Goes through the static listener; once onDestroy has cleared it, the click does
                // nothing.
                navigateListener?.let { listener -> listener.onTabSelected(NavigateWidget.TabState.OPTIONS) }
            }
        })

        // links shared to or opened with the app
        if (intent.action != null) {
            if (intent.action == "android.intent.action.SEND") {
                val uri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                if (uri != null) {
                    pendingLink = uri.toString().replace("http:", "https:")
                    model.openUrl(pendingLink!!)
                }
            }
            if (intent.action == "android.intent.action.VIEW") {
                val url = intent.data
                if (url != null) {
                    val link = url.toString().replace("http:", "https:")
                    pendingLink = link
                    // If the web screen is already showing, the link is loaded in place; otherwise
                    // it is opened.
                    if (model.screen.value === MainViewModel.Screen.WEB) {
                        model.loadUrl(link)
                    } else {
                        model.openUrl(link)
                    }
                    model.url.value = link
                    model.openUrl(link)
                }
            }
        }

        // test referrer
        readTestReferrer()

        adContainer = findViewById(R.id.adView)
        bannerContainer = findViewById(R.id.banner_container)
        adMessage = findViewById(R.id.txtMessageAds)
        // With ads enabled, an anchored adaptive banner is built in code and loaded into the ad
        // container.
        if (AppUtils.isAdsEnabled(this)) {
            adView = AdView(this)
            adView!!.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
            adContainer!!.addView(adView)
            val adRequest = AdRequest.Builder().build()
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            // The banner width is in dp: 1080 pixels at density 2.75 gives 392.7, truncated to
            // 392.
            val adWidth = (adWidthPixels / density).toInt()
            adView!!.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            // BannerAdListener receives the banner's load results.
            adView!!.adListener = BannerAdListener(this)
            adView!!.loadAd(adRequest)
        } else {
            // With ads disabled, the banner container, the ad view and its message are all hidden.
            bannerContainer!!.visibility = View.GONE
            adContainer!!.visibility = View.GONE
            adMessage!!.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Keeps the menu so other code in the activity can reach it after creation.
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Closing here frees the client built in onCreate; the download callback was already
        // removed in onPause.
        fetch.close()
        // Safe call because the referrer client exists only on launches where FIRST_LAUNCH was
        // missing.
        installReferrerClient?.endConnection()
        // The static listener goes with this activity, unless a newer one has set its own.
        if ((navigateListener as? NavigationListener)?.activity === this) navigateListener = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later calls to getIntent return this intent instead of the one that
        // started the activity.
        setIntent(intent)
        var uri: Uri? = null
        if (intent != null) {
            uri = intent.data
        }

        if (uri != null) {
            val host = uri.authority
            val argsMessage = "args: ${uri.queryParameterNames}"
            // Only URIs with a non-empty authority are treated as deep links, and their target
            // comes from the link query parameter.
            if (host != null && host.isNotEmpty()) {
                // re-route the deep-link
                val param = uri.getQueryParameter("link")
                if (param != null) {
                    val url = UrlDecoder.decode(param)
                    if (url != null) {
                        // The decoded link is opened after the same 500 ms delay as referrer
                        // links; a null decode result is ignored.
                        openDeepLink(url)
                    }
                }
            }
        }
        if (intent != null) {
            try {
                intent.getStringExtra("component")
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun onPause() {
        val local = LocalBroadcastManager.getInstance(this)
        // The receiver is unregistered before super.onPause, matching onResume, which registers it
        // before super.onResume.
        local.unregisterReceiver(receiver)

        super.onPause()
        fetch.removeListener(fetchCallback)
        // Removes the same root layout listener instance that onResume added, so resuming several
        // times never stacks up listeners.
        window.decorView.findViewById<View>(R.id.rootLayout).viewTreeObserver.removeOnGlobalLayoutListener(rootLayoutTreeObserver)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        val local = LocalBroadcastManager.getInstance(this)
        // The receiver only gets ACTION_UPDATE_DATA broadcasts sent through LocalBroadcastManager
        // inside this app, and only while the activity is resumed.
        local.registerReceiver(receiver, IntentFilter("ACTION_UPDATE_DATA"))
        super.onResume()
        // Download callbacks reach this activity only between onResume and onPause.
        fetch.addListener(fetchCallback)
        window.decorView.findViewById<View>(R.id.rootLayout).viewTreeObserver.addOnGlobalLayoutListener(rootLayoutTreeObserver)


    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
