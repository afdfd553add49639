// Stand-in for the StartApp ad SDK, which no registry serves.
package com.startapp.android.publish.splash;

public class SplashConfig {
  public enum Theme { BLAZE }

  public enum MaxAdDisplayTime { LONG }

  private Theme theme;
  private MaxAdDisplayTime maxAdDisplayTime;

  public SplashConfig setTheme(Theme theme) {
    this.theme = theme;
    return this;
  }

  public SplashConfig setMaxAdDisplayTime(MaxAdDisplayTime maxAdDisplayTime) {
    this.maxAdDisplayTime = maxAdDisplayTime;
    return this;
  }

  @Override
  public String toString() {
    return "theme=" + theme + " time=" + maxAdDisplayTime;
  }
}
