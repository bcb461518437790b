// Stand-in for the WeChat library's module, a sign-in and share service that can't be had here:
// it logs each intent handed to it.
package com.wechatlib

import android.content.Intent
import android.util.Log

object WeChatLibModule {
  @JvmStatic
  fun handleIntent(intent: Intent) {
    Log.i("WeChatLib", "handleIntent action=${intent.action} data=${intent.dataString}")
  }
}
