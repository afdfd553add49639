/*
 * Hosts the Cordova web app and connects two ad libraries to the activity lifecycle. On creation
 * it initializes the web view, sets up both ad libraries with ids from string resources, shows a
 * splash ad, and then loads the start page. One StartApp ad object is created with the activity
 * and handed out through getStartAppAd. That object receives the activity's save, restore, resume,
 * pause and back events.
 */
package com.dalreria.classic;

import android.os.Bundle;

import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity implements IMainActivity {

  private StartAppAd startAppAd = new StartAppAd(this);
  
  public boolean isInited = false;
  
  @Override
  public StartAppAd getStartAppAd() {
    return startAppAd;
  }
  
  /**
   * Called when the activity is first created.
   * 
   * @param savedInstanceState
   *          Our last saved state, or null if there isn't one.
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    super.init();
    
    // Both ad libraries are initialized before the splash ad is requested and before the page
    // loads.
    initAds();
    // The saved bundle is passed through unchanged and is null on a first launch.
    showHomeAd(savedInstanceState);
    
    loadUrl(launchUrl);
  }
  
  public void initAds() {
    startAppInit();
    mobileCoreInit();
  }
  
  public void startAppInit() {
    // The two ids come from string resources, so changing them needs no code edit.
    StartAppSDK.init(this, getString(R.string.start_dev_id), getString(R.string.start_app_id), true);
  }
  
  public void mobileCoreInit() {
    MobileCore.init(this, getString(R.string.core_dev_id), MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNITS.INTERSTITIAL);
  }
  
  public void showHomeAd(final Bundle savedInstanceState) {
    StartAppAd.showSplash(this, savedInstanceState, 
      new SplashConfig()
        .setTheme(SplashConfig.Theme.BLAZE)
        .setMaxAdDisplayTime(SplashConfig.MaxAdDisplayTime.LONG));
  }
  
  private void showStartAppIntersitial() {
    // The ad is shown only from the load callback, so nothing appears when loading fails; a
    // failure is only logged.
    startAppAd.loadAd(StartAppAd.AdMode.OVERLAY, new AdEventListener() {
      @Override
      public void onReceiveAd(Ad ad) {
          System.out.println("startapp Ad received");
          startAppAd.showAd();
      }

      @Override
      public void onFailedToReceiveAd(Ad ad) {
          System.err.println("onFailedToReceiveAd");
      }
    });
  }
  
  public void closeAd() {
    startAppAd.close();
  }
  
  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // The ad object's state goes into the same bundle, after the activity's own state.
    startAppAd.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(final Bundle savedInstanceState) {
    // Restore runs in the opposite order to save: the ad reads its state before the superclass
    // restores the activity.
    startAppAd.onRestoreInstanceState(savedInstanceState);
    super.onRestoreInstanceState(savedInstanceState);
  }
  
  @Override
  public void onStart() {
    System.out.println("Ad onStart");
      super.onStart();
  }

  @Override
  public void onResume() {
    System.out.println("Ad onResume");
      super.onResume();
      startAppAd.onResume();
      // The sticky ad position is set again on each resume because onPause hides it.
      MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_LEFT);
  }

  @Override
  public void onPause() {
    System.out.println("Ad onPause");
      super.onPause();
      startAppAd.onPause();
      MobileCore.hideStickee();
  }

  @Override
  public void onBackPressed() {
    System.out.println("Ad onBackPressed");
      // The ad sees the back press before the activity handles it, since the superclass may finish
      // the activity.
      startAppAd.onBackPressed();
      super.onBackPressed();
  }

  @Override
  public void onStop() {
    System.out.println("Ad onStop");
      super.onStop();
  }

  @Override
  public void onDestroy() {
    System.out.println("Ad onDestroy");
      super.onDestroy();
  }
}
