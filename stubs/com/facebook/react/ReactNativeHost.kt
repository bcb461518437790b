// Stand-ins for React Native's ReactApplication, ReactNativeHost and ReactPackage: the application
// names the packages whose native modules the host creates.
package com.facebook.react

import android.app.Application
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
}

/**
 * Unlike React Native's, subclasses need no getUseDeveloperSupport.
 */
abstract class ReactNativeHost(application: Application) {
  abstract fun getPackages(): List<ReactPackage>
}

interface ReactPackage {
  fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}
