/*
 * Checks MainActivity's start, lifecycle, back handling and plugin actions through Launcher's
 * helpers. The tests read the lines the ad stubs log under StartApp and MobileCore, the text of
 * the showing dialog and the web view's URL. JUnit builds a new instance for each test, so each
 * test starts from its own freshly set-up activity.
 */
package com.dalreria.classic;

import static com.dalreria.classic.Launcher.exec;
import static com.dalreria.classic.Launcher.loadedUrl;
import static com.dalreria.classic.Launcher.logs;
import static com.dalreria.classic.Launcher.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Collections;
import java.util.List;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The MobileCore stub logs this only when STICKEEZ was among the units passed to init.
   */
  private static final String STICKEEZ_SHOWN = "Stickeez shown at MIDDLE_LEFT";

  private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
  private final MainActivity activity = controller.get();
  private final PluginResult[] result = new PluginResult[1];

  /**
   * Gives the most recent entry and throws IndexOutOfBoundsException on an empty list.
   */
  private static String last(List<String> logs) {
    return logs.get(logs.size() - 1);
  }

  @Test
  public void startInitialisesTheAdsShowsTheSplashAndLoadsTheLaunchPage() {
    // These are exact lists, so order matters and any extra or missing line under either tag fails
    // the test.
    assertEquals(List.of("new StartAppAd", "init devId=101000000 appId=201000000 returnAds=true",
        "showSplash theme=BLAZE time=LONG", "onResume"), logs("StartApp"));
    assertEquals(List.of("init devId=CORE0DEV0ID logType=PRODUCTION units=[STICKEEZ, INTERSTITIAL]", STICKEEZ_SHOWN),
        logs("MobileCore"));
    // Nothing dismissed the splash dialog during setup, so it is still the latest showing dialog.
    assertEquals("Splash theme=BLAZE time=LONG", shownText());
    assertEquals("file:///android_asset/www/index.html", loadedUrl(activity));
  }

  @Test
  public void pauseHidesTheStickeezAndResumeShowsItAgain() {
    controller.pause();
    assertEquals("Stickeez hidden", last(logs("MobileCore")));
    assertEquals("onPause", last(logs("StartApp")));

    controller.resume();
    assertEquals(STICKEEZ_SHOWN, last(logs("MobileCore")));
    assertEquals("onResume", last(logs("StartApp")));
  }

  @Test
  public void backClosesTheShowingAdAndFinishes() throws Exception {
    exec(activity, "showInterstitial1", result);
    activity.onBackPressed();
    assertNull(shownText());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void recreateRestoresTheAdLoadedThroughGetStartAppAdAndShowsNoSplash() {
    // The SDK was initialised during setup, so loadAd stores OVERLAY and calls onReceiveAd; the
    // listener needs no body.
    activity.getStartAppAd().loadAd(StartAppAd.AdMode.OVERLAY, new AdEventListener() {
      @Override
      public void onReceiveAd(Ad ad) {
      }

      @Override
      public void onFailedToReceiveAd(Ad ad) {
      }
    });
    // Recreating hands a non-null saved bundle to the new activity, so showSplash logs a skip
    // instead of showing. The new activity's ad is expected to show OVERLAY without another
    // loadAd.
    controller.recreate();

    assertTrue(logs("StartApp").contains("showSplash skipped: restored state"));
    controller.get().getStartAppAd().showAd();
    assertEquals("StartApp ad OVERLAY", shownText());
  }

  @Test
  public void closeAdDismissesTheShowingAd() throws Exception {
    exec(activity, "showInterstitial2", result);
    activity.closeAd();
    assertNull(shownText());
  }

  @Test
  public void interstitialsShowAFullPageThenAnOfferWallThroughOneAd() throws Exception {
    assertTrue(exec(activity, "showInterstitial1", result));
    assertEquals("StartApp ad FULLPAGE", shownText());
    assertTrue(exec(activity, "showInterstitial2", result));
    assertEquals("StartApp ad OFFERWALL", shownText());

    // Handled actions send no callback, so the slot stays null.
    assertNull(result[0]);
    // Only one StartAppAd was constructed, so both interstitials went through the ad made at
    // start.
    assertEquals(1, Collections.frequency(logs("StartApp"), "new StartAppAd"));
  }

  @Test
  public void anyOtherActionGetsInvalidAction() throws Exception {
    assertFalse(exec(activity, "noSuchAction", result));
    // getStatus returns an int, so the enum is compared by its ordinal.
    assertEquals(PluginResult.Status.ERROR.ordinal(), result[0].getStatus());
    assertEquals("Invalid action", result[0].getStrMessage());
  }
}
