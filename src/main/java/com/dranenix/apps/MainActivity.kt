package com.dranenix.apps

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.wechatlib.WeChatLibModule
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {
  private fun dispatchWechatIntentSafely(intent: Intent?) {
    if (intent == null) {
      return
    }
    // Any Throwable from the handler is swallowed so a bad intent cannot crash launch.
    try {
      WeChatLibModule.handleIntent(intent)
    } catch (_: Throwable) {
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme must be set before super.onCreate creates the window.
    setTheme(R.style.AppTheme)
    // Saved instance state is not passed on, so the activity never restores its previous view
    // state.
    super.onCreate(null)
    dispatchWechatIntentSafely(intent)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // This makes later getIntent calls return this intent rather than the one that launched the
    // activity.
    setIntent(intent)
    dispatchWechatIntentSafely(intent)
  }

  override fun getMainComponentName(): String = "main"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      ReactActivityDelegateWrapper(
            this,
            true,
            object : DefaultReactActivityDelegate(
                this,
                mainComponentName,
                DefaultNewArchitectureEntryPoint.fabricEnabled
            ){})

  override fun invokeDefaultOnBackPressed() {
      // On Android R and below, move the task to the back instead of finishing the root activity.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
          // moveTaskToBack returns false when this activity is not the task root.
          if (!moveTaskToBack(false)) {
              // For non-root activities, use the default implementation to finish them.
              super.invokeDefaultOnBackPressed()
          }
          return
      }

      // Use the default back button implementation on Android S and above.
      super.invokeDefaultOnBackPressed()
  }
}
