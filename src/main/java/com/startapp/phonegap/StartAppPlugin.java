/*
 * Bridges two Cordova actions to StartApp interstitial ads. execute maps each action name to an ad
 * mode, posts the ad work to the UI thread and returns at once. showStartAppIntersitial fetches
 * the ad object from the hosting activity, which must implement IMainActivity, then loads an ad in
 * the requested mode and shows it when it arrives. Load and display outcomes are only printed, and
 * no result is sent back through the callback on success.
 */
package com.startapp.phonegap;

import android.util.Log;

import com.dalreria.classic.IMainActivity;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova plugin that shows StartApp interstitial ads (full page or offer wall).
 */
public class StartAppPlugin extends CordovaPlugin {
    public static final String ACTION_SHOW_INTERSTITIAL1 = "showInterstitial1";
    public static final String ACTION_SHOW_INTERSTITIAL2 = "showInterstitial2";

    private static final boolean DEBUG = true;

    public static final String TAG = "MCPhoneGap";
    /**
     * Stays null until the first ad request, then is reused for every later request.
     */
    private StartAppAd startAppAd;

    @Override
    public  boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        Log.d(TAG, "execute | action=" + action);

        // This only covers posting the Runnable; anything thrown later inside run() happens on the
        // UI thread, outside this try.
        try {
            if (ACTION_SHOW_INTERSTITIAL1.equals(action)) {
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showStartAppIntersitial(StartAppAd.AdMode.FULLPAGE);
                    }
                });
            } else if (ACTION_SHOW_INTERSTITIAL2.equals(action)) {
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showStartAppIntersitial(StartAppAd.AdMode.OFFERWALL);
                    }
                });
            } else {
                callbackContext.error("Invalid action");
                // Returning false tells Cordova the action is not handled by this plugin.
                return false;
            }
        } catch (Exception e) {
            System.err.println("Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
            return false;
        }
        // True is returned before any ad loads, so it means only that the request was queued.
        return true;
    }

    private void showStartAppIntersitial(StartAppAd.AdMode adMode) {
        // The activity's one StartAppAd, which gets its back and lifecycle calls, serves both ad modes.
        if (this.startAppAd == null) {
            // The cast throws ClassCastException on the UI thread if the activity does not
            // implement IMainActivity.
            this.startAppAd = ((IMainActivity) cordova.getActivity()).getStartAppAd();
        }
        this.startAppAd.loadAd(adMode, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                System.out.println("Ad received");
                // Showing from the receive callback ensures showAd runs only after an ad has
                // loaded.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        System.out.println("adHidden");
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                        System.out.println("adDisplayed");
                    }

                    @Override
                    public void adClicked(Ad ad) {
                        System.out.println("adClicked");
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        System.out.println("adNotDisplayed");
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                System.err.println("onFailedToReceiveAd");
            }
        });
    }
}
