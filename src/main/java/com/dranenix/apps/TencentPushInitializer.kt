/*
 * Sets up the Tencent push SDK at startup. configure turns on debug logging, sets the access
 * credentials, enables notification display on a fixed channel and sets per-vendor push
 * credentials. It then requests an FCM token for logging, creates the channel on Android O and
 * above, and calls registerPush last. Failures are caught with runCatching and logged under the
 * PushDiag tag, not thrown to the caller. Vendor setters that the SDK may not provide are reached
 * by reflection through invokeConfigMethod.
 */
package com.dranenix.apps

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

object TencentPushInitializer {
    private const val TAG = "PushDiag"
    private const val TPNS_CHANNEL_ID = "dranenix_tpns_messages_v2"
    private const val TPNS_CHANNEL_NAME = "Chat Message Notifications"

    /**
     * One runCatching wraps the whole sequence, so an exception in any step skips every later
     * step, including registerPush. The helpers catch their own SDK errors, so their failures do
     * not abort it.
     */
    fun configure(context: Context, debug: Boolean) {
        runCatching {
            XGPushConfig.enableDebug(context, debug)
            configureTpnsAccess(context)
            XGPushConfig.setNotificationShowEnable(context, true)
            XGPushConfig.setNotificationChannelID(context, TPNS_CHANNEL_ID)
            XGPushConfig.setNotificationChannelName(context, TPNS_CHANNEL_NAME)
            configureVendorChannels(context)
            logFcmRegistration(context)
            // Notification channels exist only from API 26, so creating the channel and logging it
            // are skipped below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                XGPushManager.createNotificationChannel(
                    context,
                    TPNS_CHANNEL_ID,
                    TPNS_CHANNEL_NAME,
                    true,
                    true,
                    true,
                    null
                )
                // Reads the channel back from the system so the log shows the settings actually
                // stored, since an existing channel keeps what it already has.
                val channel = context.getSystemService(NotificationManager::class.java)
                    ?.getNotificationChannel(TPNS_CHANNEL_ID)
                Log.i(
                    TAG,
                    "tpns_channel_ready id=${channel?.id} importance=${channel?.importance} name=${channel?.name}"
                )
            }
            Log.i(
                TAG,
                "tpns_notification_configured appNotificationsEnabled=" +
                    NotificationManagerCompat.from(context).areNotificationsEnabled() +
                    " channelId=$TPNS_CHANNEL_ID"
            )
            // Called after the access, channel and vendor settings above, so registration starts
            // with them in place.
            XGPushManager.registerPush(context)
            Log.i(TAG, "tpns_native_register_invoked")
        }.onFailure { throwable ->
            Log.e(TAG, "tpns_notification_config_failed", throwable)
        }
    }

    /**
     * Each vendor helper checks its own credentials and catches its own errors, so one vendor
     * failing does not stop the rest. enableOtherPush is turned on whichever vendors were
     * configured.
     */
    private fun configureVendorChannels(context: Context) {
        configureMiPush(context)
        configureMeizuPush(context)
        configureOppoPush(context)
        configureVivoPush(context)
        configureHuaweiPush()
        configureHonorPush(context)
        runCatching {
            XGPushConfig.enableOtherPush(context, true)
            Log.i(TAG, "tpns_other_push_enabled")
        }.onFailure { throwable ->
            Log.w(TAG, "tpns_other_push_enable_failed", throwable)
        }
    }

    private fun configureTpnsAccess(context: Context) {
        // A blank value, or one that does not parse as a Long, gives null and stops credential
        // setup with an error log.
        val accessId = "".trim().toLongOrNull()
        val accessKey = "".trim()
        if (accessId == null || accessKey.isEmpty()) {
            Log.e(TAG, "tpns_access_config_missing accessId=")
            return
        }
        runCatching {
            // The setters' return values are only logged, never checked.
            val idConfigured = XGPushConfig.setAccessId(context, accessId)
            val keyConfigured = XGPushConfig.setAccessKey(context, accessKey)
            Log.i(
                TAG,
                "tpns_access_configured accessId=$accessId idConfigured=$idConfigured keyConfigured=$keyConfigured"
            )
        }.onFailure { throwable ->
            Log.e(TAG, "tpns_access_config_failed", throwable)
        }
    }

    private fun configureMiPush(context: Context) {
        val appId = "".trim()
        val appKey = "".trim()
        // Both id and key must be non-blank after trimming; otherwise this vendor is skipped with
        // an info log, not an error.
        if (appId.isEmpty() || appKey.isEmpty()) {
            Log.i(TAG, "tpns_xiaomi_config_skipped")
            return
        }
        runCatching {
            XGPushConfig.setMiPushAppId(context, appId)
            XGPushConfig.setMiPushAppKey(context, appKey)
            Log.i(TAG, "tpns_xiaomi_configured")
        }.onFailure { throwable ->
            Log.w(TAG, "tpns_xiaomi_config_failed", throwable)
        }
    }

    private fun configureMeizuPush(context: Context) {
        val appId = "".trim()
        val appKey = "".trim()
        if (appId.isEmpty() || appKey.isEmpty()) {
            Log.i(TAG, "tpns_meizu_config_skipped")
            return
        }
        runCatching {
            XGPushConfig.setMzPushAppId(context, appId)
            XGPushConfig.setMzPushAppKey(context, appKey)
            Log.i(TAG, "tpns_meizu_configured")
        }.onFailure { throwable ->
            Log.w(TAG, "tpns_meizu_config_failed", throwable)
        }
    }

    private fun configureOppoPush(context: Context) {
        val appId = "".trim()
        val appKey = "".trim()
        if (appId.isEmpty() || appKey.isEmpty()) {
            Log.i(TAG, "tpns_oppo_config_skipped")
            return
        }
        runCatching {
            XGPushConfig.setOppoPushAppId(context, appId)
            XGPushConfig.setOppoPushAppKey(context, appKey)
            // Only the OPPO setup also switches on a vendor notification option.
            XGPushConfig.enableOppoNotification(context, true)
            Log.i(TAG, "tpns_oppo_configured")
        }.onFailure { throwable ->
            Log.w(TAG, "tpns_oppo_config_failed", throwable)
        }
    }

    private fun configureVivoPush(context: Context) {
        val appId = "".trim()
        val appKey = "".trim()
        if (appId.isEmpty() || appKey.isEmpty()) {
            Log.i(TAG, "tpns_vivo_config_skipped")
            return
        }
        // Vivo setters are called by reflection, so a setter the SDK lacks shows as false in the
        // log instead of failing.
        val idConfigured = invokeConfigMethod("setVivoPushAppId", context, appId)
        val keyConfigured = invokeConfigMethod("setVivoPushAppKey", context, appKey)
        Log.i(TAG, "tpns_vivo_configured appIdConfigured=$idConfigured appKeyConfigured=$keyConfigured")
    }

    private fun configureHuaweiPush() {
        val appId = "".trim()
        if (appId.isEmpty()) {
            Log.i(TAG, "tpns_huawei_config_skipped")
            return
        }
        // Only the debug flag is set for Huawei; appId serves just the skip check and the log
        // line.
        val debugConfigured = invokeConfigMethod("setHuaweiDebug", true)
        Log.i(TAG, "tpns_huawei_configured appId=$appId debugConfigured=$debugConfigured")
    }

    private fun configureHonorPush(context: Context) {
        val appId = "".trim()
        if (appId.isEmpty()) {
            Log.i(TAG, "tpns_honor_config_skipped")
            return
        }
        val idConfigured = invokeConfigMethod("setHonorPushAppId", context, appId)
        Log.i(TAG, "tpns_honor_configured appIdConfigured=$idConfigured")
    }

    private fun logFcmRegistration(context: Context) {
        runCatching {
            // Firebase is initialised only when no app exists yet, because
            // FirebaseMessaging.getInstance needs a default app.
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context)
            }
            // The token arrives asynchronously; the listeners only log, and configure carries on
            // without waiting.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    Log.i(TAG, "fcm_token_ready token=${maskToken(token)}")
                }
                .addOnFailureListener { error ->
                    Log.w(TAG, "fcm_token_failed", error)
                }
        }.onFailure { throwable ->
            Log.w(TAG, "fcm_token_unavailable", throwable)
        }
    }

    /**
     * Null becomes empty, and values of 12 characters or fewer are returned whole. Longer ones
     * keep the first and last six, so a 20-character token prints as 6 characters, "...", 6
     * characters.
     */
    private fun maskToken(token: String?): String {
        val value = token?.trim().orEmpty()
        if (value.length <= 12) {
            return value
        }
        return "${value.take(6)}...${value.takeLast(6)}"
    }

    // Calls a static XGPushConfig setter by reflection; returns false if the SDK lacks it.
    private fun invokeConfigMethod(name: String, vararg args: Any): Boolean {
        return runCatching {
            // Context arguments map to Context::class.java so subclasses such as an Application
            // still match the setter's parameter. Other values go through toPrimitiveClass, so a
            // String stays String and a Boolean becomes boolean.
            val parameterTypes = args.map { argument ->
                when (argument) {
                    is Context -> Context::class.java
                    else -> argument::class.java.toPrimitiveClass()
                }
            }.toTypedArray()
            // The receiver passed to invoke is null because the setters are static.
            XGPushConfig::class.java
                .getMethod(name, *parameterTypes)
                .invoke(null, *args)
            true
        }.onFailure { throwable ->
            Log.w(TAG, "tpns_config_method_unavailable method=$name", throwable)
        }.getOrDefault(false)
    }

    // Maps boxed types to their primitives so setter signatures can be matched.
    private fun Class<*>.toPrimitiveClass(): Class<*> {
        return when (this) {
            Boolean::class.javaObjectType -> Boolean::class.javaPrimitiveType ?: this
            Long::class.javaObjectType -> Long::class.javaPrimitiveType ?: this
            Int::class.javaObjectType -> Int::class.javaPrimitiveType ?: this
            else -> this
        }
    }
}
