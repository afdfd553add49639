/*
 * Lets callers reach the activity's single StartApp ad object.
 */
package com.dalreria.classic;

import com.startapp.android.publish.StartAppAd;

public interface IMainActivity {
  
  public StartAppAd getStartAppAd();
}
