// Stand-in for React Native's ReactActivityDelegate: onCreate loads the component named by
// getMainComponentName(), which creates one ReactApplicationContext with the native modules of
// every package of the application's ReactNativeHost.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.facebook.react.bridge.ReactApplicationContext;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;
  private ReactApplicationContext mCurrentReactContext;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mMainComponentName;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public void onCreate(Bundle savedInstanceState) {
    if (getMainComponentName() == null) {
      return;
    }
    Application application = mActivity.getApplication();
    // Built at once and anew per activity, unlike React Native, which builds it in the background,
    // once per host.
    ReactApplicationContext reactContext = new ReactApplicationContext(application);
    reactContext.initializeWithPackages(((ReactApplication) application).getReactNativeHost().getPackages());
    mCurrentReactContext = reactContext;
  }
}
