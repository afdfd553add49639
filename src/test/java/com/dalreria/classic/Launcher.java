/*
 * Drives MainActivity under Robolectric and prints what it shows, and MainActivityTest reuses its
 * static helpers. launch sets the activity up and sends each comma-separated name from the actions
 * system property to the StartAppPlugin through exec. It then pauses, resumes and presses back,
 * printing the showing dialog's text after each step.
 */
package com.dalreria.classic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the app with Robolectric as the host; the README gives the command. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

  /** Hands an action to the plugin that config.xml registers, as the page's cordova.exec does. */
  static boolean exec(MainActivity activity, String action, PluginResult[] result) throws Exception {
    // getDeclaredField finds only fields declared by the named class, so it must name
    // CordovaActivity, not MainActivity.
    Field appView = CordovaActivity.class.getDeclaredField("appView");
    appView.setAccessible(true);
    CordovaWebView webView = (CordovaWebView) appView.get(activity);
    // The args are an empty JSON array. The callback copies any result into result[0], which stays
    // null if the plugin never replies.
    return webView.getPluginManager().getPlugin("StartAppPlugin").execute(action, "[]",
        new CallbackContext("StartAppPlugin1", webView) {
          @Override
          public void sendPluginResult(PluginResult pluginResult) {
            result[0] = pluginResult;
          }
        });
  }

  static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
  }

  /**
   * Reads the text1 view where the stub dialogs put their text, and gives null when no dialog
   * exists or the latest one was dismissed.
   */
  static String shownText() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.text1)).getText().toString() : null;
  }

  static String loadedUrl(MainActivity activity) {
    return shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl();
  }

  @Test
  public void launch() throws Exception {
    ShadowLog.stream = System.out;
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    System.out.println("Web view loaded " + loadedUrl(activity) + "; shown: " + shownText());
    // With no actions property the default splits to one empty string, which the check below
    // skips, as it skips empty entries from doubled commas such as "a,,b".
    for (String action : System.getProperty("actions", "").split(",")) {
      if (action.isEmpty()) continue;
      // A fresh slot for each action keeps an earlier callback from being printed again.
      PluginResult[] result = new PluginResult[1];
      boolean handled = exec(activity, action, result);
      System.out.println(action + ": execute returned " + handled
          + (result[0] == null ? "" : ", callback got " + result[0].getStrMessage()) + "; shown: " + shownText());
    }
    controller.pause().resume();
    activity.onBackPressed();
    System.out.println("Shown: " + shownText() + "; activity finishing: " + activity.isFinishing());
  }
}
