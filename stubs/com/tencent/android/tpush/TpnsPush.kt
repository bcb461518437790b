// Stand-ins for the TPNS push SDK, which no registry serves: XGPushConfig keeps its settings in the
// app's SharedPreferences, XGPushManager creates the real notification channel and, with no push
// server to be had, only logs the registration.
package com.tencent.android.tpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.util.Log

object XGPushConfig {
  private fun store(context: Context, key: String, value: Any): Boolean {
    val editor = context.getSharedPreferences("tpns_config", Context.MODE_PRIVATE).edit()
    when (value) {
      is Boolean -> editor.putBoolean(key, value)
      is Long -> editor.putLong(key, value)
      else -> editor.putString(key, value.toString())
    }
    return editor.commit()
  }

  fun enableDebug(context: Context, debug: Boolean) { store(context, "debug", debug) }
  fun setAccessId(context: Context, accessId: Long): Boolean = store(context, "accessId", accessId)
  fun setAccessKey(context: Context, accessKey: String): Boolean = store(context, "accessKey", accessKey)
  fun setNotificationShowEnable(context: Context, enable: Boolean) { store(context, "notificationShowEnable", enable) }
  fun setNotificationChannelID(context: Context, channelId: String) { store(context, "notificationChannelId", channelId) }
  fun setNotificationChannelName(context: Context, channelName: String) { store(context, "notificationChannelName", channelName) }
  fun enableOtherPush(context: Context, enable: Boolean) { store(context, "otherPush", enable) }
  fun setMiPushAppId(context: Context, appId: String) { store(context, "miPushAppId", appId) }
  fun setMiPushAppKey(context: Context, appKey: String) { store(context, "miPushAppKey", appKey) }
  fun setMzPushAppId(context: Context, appId: String) { store(context, "mzPushAppId", appId) }
  fun setMzPushAppKey(context: Context, appKey: String) { store(context, "mzPushAppKey", appKey) }
  fun setOppoPushAppId(context: Context, appId: String) { store(context, "oppoPushAppId", appId) }
  fun setOppoPushAppKey(context: Context, appKey: String) { store(context, "oppoPushAppKey", appKey) }
  fun enableOppoNotification(context: Context, enable: Boolean) { store(context, "oppoNotification", enable) }
}

object XGPushManager {
  fun createNotificationChannel(
    context: Context,
    channelId: String,
    channelName: String,
    enableVibration: Boolean,
    enableLights: Boolean,
    enableSound: Boolean,
    soundUri: Uri?,
  ) {
    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
    channel.enableVibration(enableVibration)
    channel.enableLights(enableLights)
    if (!enableSound) {
      channel.setSound(null, null)
    } else if (soundUri != null) {
      channel.setSound(soundUri, null)
    }
    context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
  }

  fun registerPush(context: Context) {
    // No token is obtained, where the SDK registers the device with its server and gets a token
    // back.
    Log.i("XGPushManager", "registerPush ${context.packageName}: no push server here, nothing registered")
  }
}
