/*
 * Drives each ad type end to end under Robolectric: a test starts MainActivity through its
 * lifecycle, lets the main looper run, then calls AdManager as the game would and presses buttons
 * found in the activity's views. Results handed to ad callbacks collect in results, and counts and
 * ecpm sums are read back from the ad_data preferences. Delays run on the looper clock through
 * idle, so a load at the default 300 ms answers within idle(1) and a 15 s video completes within
 * idle(15). restore resets the static ad ids and the system properties that tests change, since
 * they outlive a test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.cwdzze.sy.R;

import demo.Utils.UIUtils;
import demo.game.SDKConfig;
import demo.mobrain.AdManager;
import demo.mobrain.FullVideoAd;
import demo.mobrain.SplashAdShowActivity;
import demo.mobrain.TTAdManagerHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Every ad through the app as it joins itself: MainActivity starts as Android would, the game's
 * calls go to AdManager, and the player acts on the ad SDK stand-in's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * Saved so tests can blank the static ids and restore can put them back.
     */
    private static final String REWARD_ID = SDKConfig.dy_rewardVideoId;
    private static final String SPLASH_ID = SDKConfig.dy_splashId;
    private ActivityController<MainActivity> main;
    /**
     * Callback results in call order; JUnit makes a new instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    @After
    public void restore() {
        SDKConfig.dy_rewardVideoId = REWARD_ID;
        SDKConfig.dy_splashId = SPLASH_ID;
        // Once cleared, getPreEcpm falls back to "250" and loads to 300 ms.
        System.clearProperty("msdk.preEcpm");
        System.clearProperty("msdk.loadMillis");
    }

    private void start() {
        // setup runs create, start and resume, so onCreate's SDK init, preloads and splash request
        // all happen here.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the posted config and the 300 ms default loads answer.
        idle(1);
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs every task due in that span, postDelayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private ViewGroup content() {
        // Ad screens are added with addContentView, so this view's child count is the number of
        // ads on screen.
        return main.get().findViewById(android.R.id.content);
    }

    /**
     * Depth-first search for the first Button whose text is exactly this; null when none, which
     * makes click fail the test.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String text) {
        button(content(), text).performClick();
    }

    /**
     * Holds play_video and, per ad type N, ecpm_count_N and ecpm_sum_N.
     */
    private SharedPreferences data() {
        return main.get().getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    }

    /** The splash that MainActivity asked for, started as Android would. */
    private ActivityController<SplashAdShowActivity> splash() {
        // Robolectric records startActivity instead of launching, so the splash is built from the
        // recorded intent after checking its class.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup();
    }

    @Test
    public void startPreloadsTheAdsAndAsksForTheSplash() {
        start();
        splash();
        AdManager.showNativeAd();
        AdManager.showRewardVideoAd(results::add);
        AdManager.showFullVideoAd(results::add);
        AdManager.showInterstitialAd(results::add);
        assertEquals(List.of(), results);
        assertEquals(4, content().getChildCount());
    }

    @Test
    public void rewardedVideoPlayedToItsEndIsASuccess() {
        start();
        AdManager.showRewardVideoAd(results::add);
        // The video posts onVideoComplete and onRewardVerify at 15 s; reaching that before Close
        // makes the result success.
        idle(15);
        click("Close");
        assertEquals(List.of("success"), results);
        assertEquals(0, content().getChildCount());
        assertEquals(1, data().getInt("play_video", 0));
        assertEquals(1, data().getInt("ecpm_count_1", 0));
        // The price 250 divided by 100 gives 2.5, counted once under reward type 1.
        assertEquals(2.5f, data().getFloat("ecpm_sum_1", 0), 0);
    }

    @Test
    public void rewardedVideoFailsWhenNotReadyAndClosedEarlyIsNoFinish() {
        // An empty id makes the load fail, so the preload in start leaves no reward ad.
        SDKConfig.dy_rewardVideoId = "";
        start();
        AdManager.showRewardVideoAd(results::add);
        SDKConfig.dy_rewardVideoId = REWARD_ID;
        // still failed, and it starts the load that the next show uses
        AdManager.showRewardVideoAd(results::add);
        // Lets the 300 ms load started by the second show answer.
        idle(1);
        AdManager.showRewardVideoAd(results::add);
        // Closed before the 15 s completion, so no reward: noFinish.
        click("Close");
        // the next ad is still loading
        AdManager.showRewardVideoAd(results::add);
        assertEquals(List.of("failed", "failed", "noFinish", "failed"), results);
    }

    @Test
    public void fullVideoClosedIsASuccessAndNoneReadyFails() throws ReflectiveOperationException {
        start();
        AdManager.showFullVideoAd(results::add);
        click("Close");
        // The one loaded full video was used, so this show fails at once.
        AdManager.showFullVideoAd(results::add);
        assertEquals(List.of("success", "failed"), results);
        assertEquals(2.5f, data().getFloat("ecpm_sum_2", 0), 0);

        // a skip, or a playback error, and then the close: what the SDK calls, one result each
        Field field = FullVideoAd.class.getDeclaredField("mTTFullVideoAdListener");
        field.setAccessible(true);
        TTFullVideoAdListener sdk = (TTFullVideoAdListener) field.get(FullVideoAd.getInstance());
        // Gives the next full video's load time to answer.
        idle(1);
        AdManager.showFullVideoAd(results::add);
        sdk.onSkippedVideo();
        click("Close");
        idle(1);
        AdManager.showFullVideoAd(results::add);
        sdk.onVideoError();
        click("Close");
        // Skip then close counts as success; error then close counts as failed; each show gives
        // one result.
        assertEquals(List.of("success", "failed", "success", "failed"), results);
    }

    @Test
    public void interstitialShowsAndNoneReadyFails() {
        start();
        AdManager.showInterstitialAd(results::add);
        // Showing gives no result; only the Close screen appears.
        assertNotNull(button(content(), "Close"));
        // showScreen cleared ready, so no interstitial is left for this call.
        AdManager.showInterstitialAd(results::add);
        assertEquals(List.of("failed"), results);
        assertEquals(2.5f, data().getFloat("ecpm_sum_3", 0), 0);
    }

    @Test
    public void nativeAdShowsAtTheBottomUntilHiddenOrDisliked() {
        start();
        AdManager.showNativeAd();
        View ad = content().getChildAt(0);
        // The native view sits in content pinned to the bottom; its ecpm goes under type 4.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        assertEquals(2.5f, data().getFloat("ecpm_sum_4", 0), 0);

        AdManager.hideNativeAd();
        assertEquals(0, content().getChildCount());
        // the next ad shows only once it is rendered
        AdManager.showNativeAd();
        // render posts onRenderSuccess on the looper, so before idle the new view is not ready and
        // nothing is added.
        assertEquals(0, content().getChildCount());
        idle(1);
        AdManager.showNativeAd();
        assertEquals(1, content().getChildCount());
        assertTrue(content().getChildAt(0) != ad);

        // The × button is the dislike, and disliking takes the view off like hide.
        click("×");
        assertEquals(0, content().getChildCount());
        idle(1);
        AdManager.showNativeAd();
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void splashShowsAndClosesOnSkip() {
        start();
        ActivityController<SplashAdShowActivity> splash = splash();
        // Lets the splash load answer so its ad fills the container.
        idle(1);
        ViewGroup container = splash.get().findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertEquals(2.5f, data().getFloat("ecpm_sum_5", 0), 0);
        button(container, "Skip").performClick();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashClosesOnDismissFailedLoadTimeoutAndReturn() {
        start();
        ActivityController<SplashAdShowActivity> dismissed = splash();
        // Expects the splash to stay open past 4 s of looper time and finish by 6 s.
        idle(4);
        assertFalse(dismissed.get().isFinishing());
        idle(2);
        assertTrue(dismissed.get().isFinishing());

        // An empty splash id makes the load fail, and the splash finishes within a second.
        SDKConfig.dy_splashId = "";
        ActivityController<SplashAdShowActivity> failed = Robolectric.buildActivity(SplashAdShowActivity.class).setup();
        idle(1);
        assertTrue(failed.get().isFinishing());

        SDKConfig.dy_splashId = SPLASH_ID;
        // Loads now take 5 s: the splash must give up on its own, open at 3 s and finishing by 5
        // s.
        System.setProperty("msdk.loadMillis", "5000");
        ActivityController<SplashAdShowActivity> timedOut = Robolectric.buildActivity(SplashAdShowActivity.class).setup();
        idle(3);
        assertFalse(timedOut.get().isFinishing());
        idle(2);
        assertTrue(timedOut.get().isFinishing());

        ActivityController<SplashAdShowActivity> left = Robolectric.buildActivity(SplashAdShowActivity.class).setup();
        // Leaving and coming back finishes the splash while its slow load is still pending.
        left.pause().stop().restart().start().resume();
        assertTrue(left.get().isFinishing());
    }

    @Test
    public void splashOnReturnOnlyAfterMoreThan60sAndOncePerAdResult() throws InterruptedException {
        start();
        // Drops the splash request from start so later checks see only new ones.
        shadowOf(main.get()).clearNextStartedActivities();
        AdManager.showFullVideoAd(results::add);
        click("Close");
        // An ad result followed by a quick return starts no splash.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        main.pause();
        // Real time has to pass: idle moves only Robolectric's looper clock.
        Thread.sleep(61_000);
        main.resume();
        assertNotNull(shadowOf(main.get()).getNextStartedActivity());
        // A second resume after the same ad result starts no further splash.
        AdManager.onResume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void ecpmOfMinusOneIsNotKept() {
        // A price of "-1" still counts the play, but no ecpm keys are written.
        System.setProperty("msdk.preEcpm", "-1");
        start();
        AdManager.showRewardVideoAd(results::add);
        assertEquals(1, data().getInt("play_video", 0));
        assertFalse(data().contains("ecpm_count_1"));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    public void screenWidthInPixelsAndDp() {
        start();
        // 400 dp at xhdpi density 2.0 is 800 px, and 800 px over 2.0 gives 400 dp back.
        assertEquals(800, AdManager.getDevicesWidth());
        assertEquals(400f, UIUtils.getScreenWidthDp(main.get()), 0);
    }

    @Test
    public void unityBannerInitPassesToTheSdk() {
        // Checks only that the call completes; the SDK's initUnityForBanner does nothing.
        start();
        TTAdManagerHolder.initUnitySdkBanner(main.get());
    }
}
