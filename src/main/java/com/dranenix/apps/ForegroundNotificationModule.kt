/*
 * Posts local chat notifications for the React Native side and later cancels them per chat. show
 * tags each notification with a chat id and conversation id parsed from its JSON payload, then
 * records its id in ChatNotificationIndex. clearForChat clears that index for the chat, then scans
 * this app's active notifications and matches ids read from their extras or from an embedded raw
 * payload. Each shown notification takes its id from the shared NOTIFICATION_ID counter.
 */
package com.dranenix.apps

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

class ForegroundNotificationModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  companion object {
    private const val CHANNEL_ID = "dranenix_foreground_messages_v2"
    private const val CHANNEL_NAME = "Chat Messages"
    private const val CHANNEL_DESC = "Foreground chat notifications"
    /**
     * Process-wide counter that supplies notification ids, so the first shown notification gets
     * 10001.
     */
    private val NOTIFICATION_ID = AtomicInteger(10000)
    private const val EXTRA_CHAT_ID = "dranenix_chat_id"
    private const val EXTRA_CONVERSATION_ID = "dranenix_im_conversation_id"
  }
  /**
   * Either field may be null; a notification with both null can never be matched by clearForChat.
   */
  private data class NotificationMeta(
    val chatId: String?,
    val conversationId: String?,
  )

  override fun getName(): String {
    return "ForegroundNotificationModule"
  }

  @ReactMethod
  fun show(title: String?, body: String?, payloadJson: String?) {
    ensureChannel()
    val manager = reactContext.getSystemService(NotificationManager::class.java) ?: return
    val launchIntent = reactContext
      .packageManager
      .getLaunchIntentForPackage(reactContext.packageName)
      ?.apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        putExtra("foreground_notification_payload", payloadJson)
      }
    // The request code is the counter value before the increment below, e.g. 10000 for
    // notification 10001. Distinct request codes keep FLAG_UPDATE_CURRENT from replacing the
    // payload extra of an earlier notification's intent.
    val pendingIntent = launchIntent?.let {
      PendingIntent.getActivity(
        reactContext,
        NOTIFICATION_ID.get(),
        it,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )
    }

    // Whitespace-only input trims to empty and falls back to the default, so "  " becomes "New
    // message".
    val safeTitle = title?.trim().takeUnless { it.isNullOrEmpty() } ?: "New message"
    val safeBody = body?.trim().takeUnless { it.isNullOrEmpty() } ?: "You have a new message"
    val meta = parsePayloadMeta(payloadJson)
    // The ids go under this module's own keys so extractNoticeMeta can read them without
    // reparsing; the raw payload is kept as a fallback under custom_content.
    val extras = Bundle().apply {
      meta.chatId?.let { putString(EXTRA_CHAT_ID, it) }
      meta.conversationId?.let { putString(EXTRA_CONVERSATION_ID, it) }
      payloadJson?.let { putString("custom_content", it) }
    }

    val notification = NotificationCompat
      .Builder(reactContext, CHANNEL_ID)
      .setSmallIcon(reactContext.applicationInfo.icon)
      .setContentTitle(safeTitle)
      .setContentText(safeBody)
      .setStyle(NotificationCompat.BigTextStyle().bigText(safeBody))
      .setAutoCancel(true)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setCategory(NotificationCompat.CATEGORY_MESSAGE)
      .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
      .setDefaults(NotificationCompat.DEFAULT_ALL)
      .setExtras(extras)

    // Without a launch intent the notification is still posted, but tapping it opens nothing.
    if (pendingIntent != null) {
      notification.setContentIntent(pendingIntent)
    }

    val notificationId = NOTIFICATION_ID.incrementAndGet()
    manager.notify(notificationId, notification.build())
    // Recorded after notify, with the same id, so clearForChat and remove can find this entry.
    ChatNotificationIndex.record(
      reactContext,
      notificationId,
      meta.chatId,
      meta.conversationId,
      "foreground_local"
    )
  }

  @ReactMethod
  fun clearForChat(chatId: String?, conversationId: String?) {
    val normalizedChatId = chatId?.trim().takeUnless { it.isNullOrEmpty() }
    val normalizedConversationId = conversationId?.trim().takeUnless { it.isNullOrEmpty() }
    // With both ids blank nothing could match, so neither the index nor any notification is
    // touched.
    if (normalizedChatId == null && normalizedConversationId == null) {
      return
    }

    val manager = reactContext.getSystemService(NotificationManager::class.java) ?: return
    ChatNotificationIndex.clearForChat(reactContext, normalizedChatId, normalizedConversationId)

    // Only this app's own posted notifications are returned; the package check below is an extra
    // filter.
    val activeNotifications = manager.activeNotifications ?: emptyArray()
    for (notice in activeNotifications) {
      if (notice.packageName != reactContext.packageName) continue
      val noticeMeta = extractNoticeMeta(notice)
      // One matching id is enough, so clearing by chat id also cancels notifications that carry
      // only that chat id.
      val matchedByChatId = normalizedChatId != null && normalizedChatId == noticeMeta.chatId
      val matchedByConversationId =
        normalizedConversationId != null && normalizedConversationId == noticeMeta.conversationId
      if (matchedByChatId || matchedByConversationId) {
        manager.cancel(notice.id)
        ChatNotificationIndex.remove(reactContext, notice.id)
      }
    }
  }

  private fun ensureChannel() {
    // Channels exist only from Android O; older versions rely on the builder's priority and
    // defaults.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = reactContext.getSystemService(NotificationManager::class.java) ?: return
    // Settings of an existing channel are not reapplied, so changes here affect only devices that
    // lack the channel.
    val exists = manager.getNotificationChannel(CHANNEL_ID) != null
    if (exists) return

    val channel = NotificationChannel(
      CHANNEL_ID,
      CHANNEL_NAME,
      NotificationManager.IMPORTANCE_HIGH
    )
    channel.description = CHANNEL_DESC
    channel.enableVibration(true)
    channel.setShowBadge(true)
    channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    manager.createNotificationChannel(channel)
  }

  private fun parsePayloadMeta(payloadJson: String?): NotificationMeta {
    // Empty or blank payloads skip JSON parsing entirely.
    if (payloadJson.isNullOrBlank()) return NotificationMeta(null, null)
    return runCatching {
      val root = JSONObject(payloadJson)
      NotificationMeta(
        chatId = root.optString("chatId", "").trim().takeIf { it.isNotEmpty() },
        conversationId = root.optString("imConversationId", "").trim().takeIf { it.isNotEmpty() }
          ?: root.optString("conversationId", "").trim().takeIf { it.isNotEmpty() }
          ?: root.optString("conversationID", "").trim().takeIf { it.isNotEmpty() },
      )
    }.getOrElse {
      // Malformed JSON gives both ids null instead of throwing.
      NotificationMeta(null, null)
    }
  }

  private fun extractNoticeMeta(notice: StatusBarNotification): NotificationMeta {
    val extras = notice.notification.extras ?: Bundle.EMPTY
    // The module's own keys are checked before the plain payload keys, so notifications from show
    // match first.
    val chatId = extras.getString(EXTRA_CHAT_ID)?.trim()?.takeIf { it.isNotEmpty() }
      ?: extras.getString("chatId")?.trim()?.takeIf { it.isNotEmpty() }
    val conversationId = extras.getString(EXTRA_CONVERSATION_ID)?.trim()?.takeIf { it.isNotEmpty() }
      ?: extras.getString("imConversationId")?.trim()?.takeIf { it.isNotEmpty() }
      ?: extras.getString("conversationId")?.trim()?.takeIf { it.isNotEmpty() }
      ?: extras.getString("conversationID")?.trim()?.takeIf { it.isNotEmpty() }
    if (chatId != null || conversationId != null) {
      return NotificationMeta(chatId, conversationId)
    }
    // Fall back to the raw push payload stored under one of the known keys
    val keys = arrayOf("custom_content", "customContent", "tpns_custom_content", "custom")
    // Keys are tried in order, and the first payload that yields either id is returned.
    for (key in keys) {
      val payload = extras.getString(key)?.trim()?.takeIf { it.isNotEmpty() } ?: continue
      val payloadMeta = parsePayloadMeta(payload)
      if (payloadMeta.chatId != null || payloadMeta.conversationId != null) {
        return payloadMeta
      }
    }
    return NotificationMeta(null, null)
  }
}
