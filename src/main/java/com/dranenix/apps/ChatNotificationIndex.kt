/*
 * Each entry is a JSON string of chatId, conversationId and source, stored in private preferences
 * under the notification id's decimal string. record adds or overwrites one entry. remove drops
 * one entry without cancelling anything. clearForChat walks every entry, then cancels and removes
 * the matches in a single edit.
 */
package com.dranenix.apps

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import org.json.JSONObject

/**
 * Remembers the chat and conversation of each posted notification id in the app's
 * SharedPreferences, so that a chat's notifications can be found again after the process restarts.
 */
object ChatNotificationIndex {
  private const val PREFS_NAME = "dranenix_chat_notification_index"

  fun record(context: Context, notificationId: Int, chatId: String?, conversationId: String?, source: String) {
    // JSONObject.put drops a name whose value is null, so a missing id is left out and optString's
    // null fallback reads it back as null.
    val entry = JSONObject()
      .put("chatId", chatId)
      .put("conversationId", conversationId)
      .put("source", source)
    prefs(context).edit().putString(notificationId.toString(), entry.toString()).apply()
  }

  /** Cancels and drops every indexed notification of the chat or conversation; a null id matches nothing. */
  fun clearForChat(context: Context, chatId: String?, conversationId: String?) {
    val prefs = prefs(context)
    val manager = NotificationManagerCompat.from(context)
    val editor = prefs.edit()
    for ((key, value) in prefs.all) {
      val entry = JSONObject(value as String)
      val matched = (chatId != null && chatId == entry.optString("chatId", null)) ||
        (conversationId != null && conversationId == entry.optString("conversationId", null))
      if (matched) {
        manager.cancel(key.toInt())
        editor.remove(key)
      }
    }
    editor.apply()
  }

  fun remove(context: Context, notificationId: Int) {
    prefs(context).edit().remove(notificationId.toString()).apply()
  }

  private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
