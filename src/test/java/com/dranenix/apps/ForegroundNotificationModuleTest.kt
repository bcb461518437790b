/*
 * Tests ForegroundNotificationModule under Robolectric, fetching it by name from a started
 * activity's React context. Each test posts through show, or straight to the manager as the push
 * SDK would. It then reads the active notifications, their channel, extras and open intent, and
 * the chat index. postedLast finds the newest show only because each show takes the next id above
 * 10000, as the first test checks.
 */
package com.dranenix.apps

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundNotificationModuleTest {
  private val app = RuntimeEnvironment.getApplication()
  private val manager = app.getSystemService(NotificationManager::class.java)!!
  /**
   * JUnit builds this class anew for every test, so each test starts its own activity and gets a
   * fresh module.
   */
  private val module = nativeModule<ForegroundNotificationModule>("ForegroundNotificationModule")

  private fun activeIds() = manager.activeNotifications.map { it.id }.toSet()

  private fun postedLast() = manager.activeNotifications.maxBy { it.id }

  /** Posts a notification as the push SDK would, with its payload under one of the known keys. */
  private fun postPushNotification(id: Int, payloadKey: String, payload: String?) {
    // These ids never pass through show, so only their extras, or an index entry a test adds, can
    // match them.
    val notification = Notification.Builder(app, "dranenix_tpns_messages_v2")
      .setSmallIcon(app.applicationInfo.icon)
      .setExtras(Bundle().apply { putString(payloadKey, payload) })
      .build()
    manager.notify(id, notification)
  }

  @Test
  fun showPostsHighPriorityChatNotificationThatOpensTheApp() {
    val payload = """{"chatId":"chat-1","imConversationId":"conv-1"}"""
    module.show(" Alice ", "Hello", payload)
    val first = postedLast()
    module.show("Bob", "Hi", null)

    assertTrue(first.id > 10000)
    assertEquals(first.id + 1, postedLast().id)
    val channel = manager.getNotificationChannel("dranenix_foreground_messages_v2")
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    val notification = first.notification
    assertEquals("dranenix_foreground_messages_v2", notification.channelId)
    assertEquals(NotificationCompat.PRIORITY_HIGH, notification.priority)
    assertEquals("Alice", notification.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT))
    // The payload's ids are copied under the module's own keys, while the raw payload stays
    // unchanged in both the extras and the open intent.
    assertEquals("chat-1", notification.extras.getString("dranenix_chat_id"))
    assertEquals("conv-1", notification.extras.getString("dranenix_im_conversation_id"))
    assertEquals(payload, notification.extras.getString("custom_content"))
    val opened = shadowOf(notification.contentIntent).savedIntent
    assertEquals(MainActivity::class.java.name, opened.component!!.className)
    assertEquals(payload, opened.getStringExtra("foreground_notification_payload"))
    // show also records the id in the chat index, keyed by its decimal string.
    assertTrue(app.getSharedPreferences("dranenix_chat_notification_index", 0).contains("${first.id}"))
  }

  @Test
  fun clearForChatCancelsOnlyThatChatsNotifications() {
    module.show("a", "a", """{"chatId":"chat-1"}""")
    val byChat = postedLast().id
    module.show("b", "b", """{"conversationId":"conv-1"}""")
    val byConversation = postedLast().id
    module.show("c", "c", """{"chatId":"chat-2"}""")
    val other = postedLast().id

    // A blank chat id and a null conversation id match nothing, so all three notifications stay.
    module.clearForChat(" ", null)
    assertEquals(setOf(byChat, byConversation, other), activeIds())

    // Either id is enough: byChat matches only the chat id, and byConversation only the
    // conversation id.
    module.clearForChat("chat-1", "conv-1")
    assertEquals(setOf(other), activeIds())
    val index = app.getSharedPreferences("dranenix_chat_notification_index", 0)
    assertEquals(setOf("$other"), index.all.keys)
  }

  @Test
  fun malformedOrMissingPayloadFallsBackToDefaults() {
    // A null title, blank text and unparsable JSON give the default texts and no ids, but the
    // payload is still stored as given.
    module.show(null, "  ", "{not json")
    val malformed = postedLast().notification.extras
    assertEquals("New message", malformed.getString(Notification.EXTRA_TITLE))
    assertEquals("You have a new message", malformed.getString(Notification.EXTRA_TEXT))
    assertNull(malformed.getString("dranenix_chat_id"))
    assertEquals("{not json", malformed.getString("custom_content"))

    // A null payload leaves custom_content out altogether.
    module.show("", null, null)
    val missing = postedLast().notification.extras
    assertFalse(missing.containsKey("custom_content"))
    assertNull(missing.getString("dranenix_im_conversation_id"))
  }

  @Test
  fun conversationIdKeysAreTriedInOrder() {
    // imConversationId wins, then conversationId, then conversationID; a blank value counts as
    // missing, so the second call falls through to plain.
    module.show("t", "b", """{"imConversationId":"im","conversationId":"plain","conversationID":"upper"}""")
    assertEquals("im", postedLast().notification.extras.getString("dranenix_im_conversation_id"))
    module.show("t", "b", """{"imConversationId":" ","conversationId":"plain","conversationID":"upper"}""")
    assertEquals("plain", postedLast().notification.extras.getString("dranenix_im_conversation_id"))
    module.show("t", "b", """{"conversationID":"upper"}""")
    assertEquals("upper", postedLast().notification.extras.getString("dranenix_im_conversation_id"))
  }

  @Test
  fun clearForChatMatchesIdsInsideAnEmbeddedPushPayload() {
    // Three payload keys are tried here; only 503's chat-8 matches neither id, so 503 alone stays.
    postPushNotification(501, "customContent", """{"chatId":"chat-9"}""")
    postPushNotification(502, "custom", """{"conversationID":"conv-9"}""")
    postPushNotification(503, "tpns_custom_content", """{"chatId":"chat-8"}""")

    module.clearForChat("chat-9", "conv-9")

    assertEquals(setOf(503), activeIds())
  }

  @Test
  fun clearForChatCancelsNotificationsKnownOnlyToTheIndex() {
    // A null payload leaves the extras without ids, so only the index entry recorded next can
    // match 601; both its cancelling and the entry's removal are checked.
    postPushNotification(601, "custom_content", null)
    ChatNotificationIndex.record(app, 601, "chat-7", null, "tpns")

    module.clearForChat("chat-7", null)

    assertTrue(activeIds().isEmpty())
    assertTrue(app.getSharedPreferences("dranenix_chat_notification_index", 0).all.isEmpty())
  }
}
