// Stand-in for the StartApp ad SDK, which no registry serves: notes that it was initialised.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
  static boolean initialised;

  public static void init(Context context, String devId, String appId, boolean returnAds) {
    initialised = true;
    Log.i(StartAppAd.TAG, "init devId=" + devId + " appId=" + appId + " returnAds=" + returnAds);
  }
}
