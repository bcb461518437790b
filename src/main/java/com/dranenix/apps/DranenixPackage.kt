/*
 * Lists the app's two native modules for the React host. Both are built on the same React context,
 * which registers them under their names.
 */
package com.dranenix.apps

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** The app's own native modules, as the React Native host creates them. */
class DranenixPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(ForegroundNotificationModule(reactContext), XhsHandoffModule(reactContext))
}
