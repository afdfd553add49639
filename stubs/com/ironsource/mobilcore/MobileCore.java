// Stand-in for the mobileCore ad SDK, which no registry serves: keeps the ad units it was started with
// and logs each call under the tag "MobileCore"; the Stickeez shows only as a log line.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

import java.util.List;

public class MobileCore {
  public enum LOG_TYPE { PRODUCTION }

  public enum AD_UNITS { STICKEEZ, INTERSTITIAL }

  public enum EStickeezPosition { MIDDLE_LEFT }

  private static final String TAG = "MobileCore";
  private static List<AD_UNITS> units = List.of();

  public static void init(Activity activity, String devId, LOG_TYPE logType, AD_UNITS... adUnits) {
    units = List.of(adUnits);
    Log.i(TAG, "init devId=" + devId + " logType=" + logType + " units=" + units);
  }

  public static void setStickeezPosition(EStickeezPosition position) {
    Log.i(TAG, units.contains(AD_UNITS.STICKEEZ) ? "Stickeez shown at " + position : "Stickeez not enabled");
  }

  public static void hideStickee() {
    Log.i(TAG, "Stickeez hidden");
  }
}
