/*
 * Starts MainActivity under Robolectric and checks what it brings up. That covers the theme, the
 * main component with both native modules in its React context, and the push channel and
 * registration done at application start. It also covers each intent passed to WeChat and back
 * handling that depends on the SDK level.
 */
package com.dranenix.apps

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun startLoadsMainComponentWithBothModules() {
    val activity = startApp().get()

    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
    val delegate = activity.reactActivityDelegate
    assertEquals("main", delegate.mainComponentName)
    val reactContext = delegate.currentReactContext!!
    assertTrue(reactContext.getNativeModule("ForegroundNotificationModule") is ForegroundNotificationModule)
    assertTrue(reactContext.getNativeModule("XhsHandoffModule") is XhsHandoffModule)
  }

  @Test
  fun startConfiguresPushChannelAndRegisters() {
    // No activity is started here: the channel and the log come from MainApplication.onCreate,
    // which Robolectric runs before each test.
    val app = RuntimeEnvironment.getApplication()

    val channel = app.getSystemService(NotificationManager::class.java)!!
      .getNotificationChannel("dranenix_tpns_messages_v2")
    assertEquals("Chat Message Notifications", channel.name)
    assertTrue(ShadowLog.getLogsForTag("PushDiag").any { it.msg == "tpns_native_register_invoked" })
  }

  @Test
  fun launchAndLaterIntentsReachWeChat() {
    val controller = startApp(Intent(Intent.ACTION_MAIN))
    val later = Intent(Intent.ACTION_VIEW, Uri.parse("wxapp://oauth?code=1"))

    // A later intent reaches the WeChat handler just as the launch intent did, and it must also
    // become the activity's current intent.
    controller.newIntent(later)

    assertSame(later, controller.get().intent)
    val handled = ShadowLog.getLogsForTag("WeChatLib").map { it.msg }
    assertEquals(
      listOf(
        "handleIntent action=android.intent.action.MAIN data=null",
        "handleIntent action=android.intent.action.VIEW data=wxapp://oauth?code=1",
      ),
      handled,
    )
  }

  @Test
  fun backFinishesOnSAndMovesTaskToBackOnR() {
    val activity = startApp().get()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)

    // Only SDK_INT changes, so the second activity takes the R branch of back handling, which
    // leaves it running.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val older = startApp().get()
    older.onBackPressed()
    assertFalse(older.isFinishing)
  }
}
