// Stand-in for the StartApp ad SDK, which no registry serves.
package com.startapp.android.publish;

public interface AdDisplayListener {
  void adHidden(Ad ad);

  void adDisplayed(Ad ad);

  void adClicked(Ad ad);

  void adNotDisplayed(Ad ad);
}
