// Stand-in for the StartApp ad SDK, which no registry serves: a loaded ad shows as a plain dialog
// naming its mode, which that ad's close and back dismiss; each call logs one line under
// the tag "StartApp".
package com.startapp.android.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {
  public enum AdMode { FULLPAGE, OFFERWALL, OVERLAY }

  static final String TAG = "StartApp";
  private Dialog shown;

  private final Context context;
  private AdMode loadedMode;

  public StartAppAd(Context context) {
    this.context = context;
    Log.i(TAG, "new StartAppAd");
  }

  public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    Log.i(TAG, savedInstanceState == null ? "showSplash " + config : "showSplash skipped: restored state");
    if (savedInstanceState == null) dialog(activity, "Splash " + config).show();
  }

  /**
   * Unlike the real SDK, which fetches ads over the network and calls the listener later, this
   * stub calls it before loadAd returns and fails only when StartAppSDK.init was never called.
   */
  public void loadAd(AdMode mode, AdEventListener listener) {
    Log.i(TAG, "loadAd " + mode + (StartAppSDK.initialised ? " received" : " failed: SDK not initialised"));
    if (!StartAppSDK.initialised) {
      listener.onFailedToReceiveAd(this);
      return;
    }
    loadedMode = mode;
    listener.onReceiveAd(this);
  }

  public void showAd() {
    showAd(null);
  }

  public void showAd(AdDisplayListener listener) {
    Log.i(TAG, loadedMode == null ? "showAd: nothing loaded" : "showAd " + loadedMode);
    if (loadedMode == null) {
      if (listener != null) listener.adNotDisplayed(this);
      return;
    }
    shown = dialog(context, "StartApp ad " + loadedMode);
    if (listener != null) {
      shown.findViewById(android.R.id.text1).setOnClickListener(view -> listener.adClicked(this));
      shown.setOnDismissListener(dialog -> listener.adHidden(this));
    }
    shown.show();
    if (listener != null) listener.adDisplayed(this);
  }

  public void close() {
    Log.i(TAG, "close");
    if (shown != null) shown.dismiss();
  }

  public void onBackPressed() {
    Log.i(TAG, "onBackPressed");
    if (shown != null) shown.dismiss();
  }

  public void onSaveInstanceState(Bundle outState) {
    Log.i(TAG, "onSaveInstanceState mode=" + loadedMode);
    if (loadedMode != null) outState.putString("StartAppAd.mode", loadedMode.name());
  }

  public void onRestoreInstanceState(Bundle savedInstanceState) {
    String mode = savedInstanceState.getString("StartAppAd.mode");
    loadedMode = mode == null ? null : AdMode.valueOf(mode);
    Log.i(TAG, "onRestoreInstanceState mode=" + loadedMode);
  }

  public void onResume() {
    Log.i(TAG, "onResume");
  }

  public void onPause() {
    Log.i(TAG, "onPause");
  }

  private static Dialog dialog(Context context, String text) {
    Dialog dialog = new Dialog(context);
    TextView view = new TextView(context);
    view.setId(android.R.id.text1);
    view.setText(text);
    dialog.setContentView(view);
    return dialog;
  }
}
