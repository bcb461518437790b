// Stand-ins for React Native's defaults package: the new architecture's Fabric renderer is off,
// and the default delegate is the plain ReactActivityDelegate.
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

object DefaultNewArchitectureEntryPoint {
  val fabricEnabled: Boolean = false
}

/**
 * Ignores fabricEnabled; React Native's uses it for rendering.
 */
open class DefaultReactActivityDelegate(
  activity: ReactActivity,
  mainComponentName: String,
  fabricEnabled: Boolean,
) : ReactActivityDelegate(activity, mainComponentName)
