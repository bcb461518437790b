/*
 * Sets up the app process: its React host knows only DranenixPackage, and onCreate configures
 * push, passing whether the manifest marks the app debuggable.
 */
package com.dranenix.apps

import android.app.Application
import android.content.pm.ApplicationInfo
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class MainApplication : Application(), ReactApplication {
  override val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(DranenixPackage())
  }

  override fun onCreate() {
    super.onCreate()
    TencentPushInitializer.configure(this, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
  }
}
