/*
 * Robolectric tests that drive each screen end to end. FeedServer answers the feed POSTs with
 * records built by apps. start builds an activity and calls StartApp.finishLoading, so the
 * background feed load and its posted UI work finish before any assertion. The helpers read the
 * laid-out rows, tap rows and check the next started intent. FeedServer is started once per JVM,
 * so every test that needs a feed calls serve with its own records before starting a screen.
 */
package fenrodex.four;

import static fenrodex.four.StartApp.finishLoading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** One test for each thing the app does, then the error paths that those rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The single shared server; start returns this same instance in every test.
     */
    private FeedServer server;

    /**
     * Runs before each test. Only the first call in the JVM opens the port and sets the proxy
     * properties; later calls return the running server.
     */
    @Before
    public void startServer() throws Exception {
        server = FeedServer.start();
    }

    @After
    public void restoreAds() {
        // adsEnabled is static, so a test that switches ads off would otherwise leave every later
        // test without ads.
        AppConfig.adsEnabled = true;
    }

    /**
     * Numbers the records from 1. For example, apps(3) gives ids 1 to 3, packages test.app1 to
     * test.app3 and names App 1 to App 3, the values the assertions below expect.
     */
    private static List<FeedServer.App> apps(int count) {
        List<FeedServer.App> apps = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            apps.add(new FeedServer.App(i, "test.app" + i, "icons/" + i + ".png", "App " + i));
        }
        return apps;
    }

    /**
     * setup drives create, start and resume, which start the feed task. finishLoading then waits
     * for that task and runs its posted work, so the returned screen already shows the feed.
     */
    private static <T extends Activity> T start(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        finishLoading();
        return activity;
    }

    /**
     * The start grid and the exit list share the id recyclerviewexit, so one helper serves both
     * screens.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerviewexit);
    }

    /**
     * Reads only attached child views, so it lists the rows laid out on screen rather than every
     * adapter item; tests that need the full count use getItemCount.
     */
    private static List<String> shownNames(Activity activity, int nameId) {
        RecyclerView list = list(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    /**
     * Dispatches a down event and, 50 ms later, an up event at the centre of the chosen child, as
     * a finger tap would. For example, a child with left 240 and width 120 is hit at x = 300.
     */
    private static void tap(View view, int child) {
        View target = ((ViewGroup) view).getChildAt(child);
        float x = target.getLeft() + target.getWidth() / 2f;
        float y = target.getTop() + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The shadow removes each intent it returns, so every call consumes one intent, and null means
     * nothing more was started.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStorePage(String packageName, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    /**
     * With ads on, the banner is the first child of this container; with ads off, the container
     * stays empty.
     */
    private static ViewGroup adSlot(Activity activity) {
        return activity.findViewById(R.id.adView);
    }

    @Test
    public void startScreenShowsBannerStartButtonAndFirstNineAppsInThreeColumns() throws Exception {
        // Twelve records are served but only nine are shown, because the load task reads indexes 0
        // to 8 only.
        server.serve(apps(12));
        Startactivity screen = start(Startactivity.class);

        assertTrue(adSlot(screen).getChildAt(0) instanceof AdView);
        assertEquals("Start", ((TextView) screen.findViewById(R.id.start)).getText().toString());
        assertEquals(3, ((GridLayoutManager) list(screen).getLayoutManager()).getSpanCount());
        assertEquals(List.of("App 1", "App 2", "App 3", "App 4", "App 5", "App 6", "App 7", "App 8", "App 9"),
                shownNames(screen, R.id.appname));
    }

    @Test
    public void tapOnStartGridAppOpensItsStorePage() throws Exception {
        server.serve(apps(9));
        Startactivity screen = start(Startactivity.class);

        // Child 4 is the fifth app, so the intent must name test.app5.
        tap(list(screen), 4);

        assertStorePage("test.app5", nextStarted(screen));
    }

    @Test
    public void startButtonOpensStoryList() throws Exception {
        server.serve(apps(9));
        Startactivity screen = start(Startactivity.class);

        screen.findViewById(R.id.start).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void storyListShowsTitlesBannerAndFirstInterstitialOnceLoaded() throws Exception {
        MainActivity stories = start(MainActivity.class);

        ListView list = stories.findViewById(R.id.list_main);
        assertEquals(200, list.getAdapter().getCount());
        // Titles are numbered from 601, so row 0 reads Story 601 and the 200th row is Story 800.
        assertEquals("Story 601", ((TextView) list.getChildAt(0).findViewById(R.id.txt_list_item)).getText().toString());
        assertTrue(adSlot(stories).getChildAt(0) instanceof AdView);
        // Shown as soon as it loaded, which uses it up.
        assertFalse(stories.interstitialAd.isLoaded());
    }

    // Includes positions 20 and 22, whose files must stay in order in AppConfig.pageFiles
    @Test
    public void tapOnTitleOnlineOpensItsStoryFile() throws Exception {
        MainActivity stories = start(MainActivity.class);
        ListView list = stories.findViewById(R.id.list_main);
        int[] positions = {0, 20, 22, 199};
        // Position p maps to file 601 + p. For example, position 20 gives 621.html and position
        // 199 gives 800.html.
        String[] files = {"601.html", "621.html", "623.html", "800.html"};

        for (int i = 0; i < positions.length; i++) {
            list.performItemClick(null, positions[i], 0);
            Intent intent = nextStarted(stories);
            assertEquals(detailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(files[i], intent.getStringExtra("itemname"));
        }
    }

    // The dialog, its button while still offline, then once online
    @Test
    public void tapOnTitleOfflineShowsRetryDialogThatOpensTheStoryOnceOnline() throws Exception {
        MainActivity stories = start(MainActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) stories.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same connection can be restored later in the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the connectivity check sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ((ListView) stories.findViewById(R.id.list_main)).performItemClick(null, 5, 0);

        // Returns the dialog the tap just showed, so the test needs no reference from
        // MainActivity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Check Your Connection And Try Again", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertNull(nextStarted(stories));

        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted(stories));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
        // Position 5 maps to 606.html by the same 601 + position rule.
        assertEquals("606.html", nextStarted(stories).getStringExtra("itemname"));
    }

    @Test
    public void storyPageLoadsInWebViewWithWaitDialogAndBackShowsInterstitial() throws Exception {
        // The page reads its file name from the itemname extra, so the intent must carry it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), detailActivity.class).putExtra("itemname", "612.html");
        detailActivity page = Robolectric.buildActivity(detailActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.img_load);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();

        // The file name is appended to the stories base path.
        assertEquals("http://www.stories.example/app/kahaniya/hindi/612.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(wait.isShowing());
        assertEquals("Please wait Loading...", shadowOf(wait).getMessage().toString());
        // Robolectric does not load pages, so the test calls the client's callbacks itself to act
        // out a finished load, a followed link and a load error.
        client.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(wait.isShowing());

        String link = "http://www.stories.example/app/kahaniya/hindi/613.html";
        // Returning true means the app loads the link itself in the same WebView, which shows the
        // wait dialog again.
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertTrue(wait.isShowing());
        // A failed load must close the dialog too; otherwise it would stay up over an error page.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "no answer", link);
        assertFalse(wait.isShowing());

        // The InterstitialAd used here marks itself loaded as soon as loadAd runs, so it is
        // already loaded before back is pressed.
        InterstitialAd interstitial = ReflectionHelpers.getField(page, "interstitialAd");
        assertTrue(interstitial.isLoaded());
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Back showed the interstitial, and show clears the loaded flag.
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void backOnStartScreenOpensExitScreen() throws Exception {
        server.serve(apps(9));
        Startactivity screen = start(Startactivity.class);

        screen.onBackPressed();

        Intent intent = nextStarted(screen);
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        // The check is an exact match, so any extra flag on the intent fails it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }

    @Test
    public void exitScreenListsEveryAppWith120PixelIcons() throws Exception {
        server.serve(apps(12));
        ExitActivity exit = start(ExitActivity.class);

        assertTrue(adSlot(exit).getChildAt(0) instanceof AdView);
        // All twelve records reach the exit adapter, unlike the nine of the start grid.
        assertEquals(12, list(exit).getAdapter().getItemCount());
        assertEquals("App 1", shownNames(exit, R.id.txt_add).get(0));
        // The width set in the layout params is in pixels, not dp.
        assertEquals(120, list(exit).getChildAt(0).findViewById(R.id.img_add).getLayoutParams().width);
    }

    @Test
    public void exitButtonsCloseReturnOrRate() throws Exception {
        server.serve(apps(3));
        ExitActivity exit = start(ExitActivity.class);
        exit.findViewById(R.id.img_yes).performClick();
        // get(0) is the first broadcast of this test, because the application is rebuilt for each
        // test.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(exit.isFinishing());

        // Each button finishes the screen, so a fresh ExitActivity is started before each check.
        exit = start(ExitActivity.class);
        exit.findViewById(R.id.img_no).performClick();
        assertEquals(Startactivity.class.getName(), nextStarted(exit).getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = start(ExitActivity.class);
        exit.onBackPressed();
        assertEquals(Startactivity.class.getName(), nextStarted(exit).getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = start(ExitActivity.class);
        exit.findViewById(R.id.img_rate).performClick();
        // The rate button uses the app's own package, fenrodex.four.
        assertStorePage("fenrodex.four", nextStarted(exit));
    }

    @Test
    public void tapOnExitListAppOpensItsStorePage() throws Exception {
        server.serve(apps(5));
        ExitActivity exit = start(ExitActivity.class);

        tap(list(exit), 2);

        // Child 2 is the third row, hence test.app3.
        assertStorePage("test.app3", nextStarted(exit));
    }

    @Test
    public void withAdsDisabledNoAdIsMadeAndEveryScreenStillWorks() throws Exception {
        AppConfig.adsEnabled = false;
        server.serve(apps(9));

        Startactivity screen = start(Startactivity.class);
        // No AdView is added to the slot while adsEnabled is false.
        assertEquals(0, adSlot(screen).getChildCount());
        assertEquals(9, shownNames(screen, R.id.appname).size());

        MainActivity stories = start(MainActivity.class);
        assertEquals(0, adSlot(stories).getChildCount());
        // The interstitial is never created, so the field stays null.
        assertNull(stories.interstitialAd);
        ((ListView) stories.findViewById(R.id.list_main)).performItemClick(null, 1, 0);
        Intent intent = nextStarted(stories);
        assertEquals("602.html", intent.getStringExtra("itemname"));

        // Reuses the intent the story list started, the same way the app opens the page.
        detailActivity page = Robolectric.buildActivity(detailActivity.class, intent).setup().get();
        assertEquals(0, adSlot(page).getChildCount());
        // Back still finishes the page, with no interstitial to show.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        ExitActivity exit = start(ExitActivity.class);
        assertEquals(0, adSlot(exit).getChildCount());
        assertEquals(9, list(exit).getAdapter().getItemCount());
    }

    @Test
    public void noAnswerFromFeedServerLeavesStartAndExitListsEmpty() throws Exception {
        // null makes the feed answer status 503; both screens still set an adapter, which is just
        // empty.
        server.serve(null);

        assertEquals(0, list(start(Startactivity.class)).getAdapter().getItemCount());
        assertEquals(0, list(start(ExitActivity.class)).getAdapter().getItemCount());
    }

    @Test
    public void faultInFeedKeepsTheAppsReadBeforeIt() throws Exception {
        server.serve(apps(4));
        // With four records the start loop fails at index 4 and keeps all four.
        assertEquals(List.of("App 1", "App 2", "App 3", "App 4"), shownNames(start(Startactivity.class), R.id.appname));

        List<FeedServer.App> bad = apps(5);
        // The null name leaves app_name out of the third entry. The test expects the exit list to
        // stop there and keep App 1 and App 2.
        bad.set(2, new FeedServer.App(3, "test.app3", "icons/3.png", null));
        server.serve(bad);
        assertEquals(List.of("App 1", "App 2"), shownNames(start(ExitActivity.class), R.id.txt_add));
    }
}
