// Stand-ins for React Native's bridge: the application context that holds the native modules by
// name, the module base types, and the map and array types (JavaOnlyMap and JavaOnlyArray, as in
// React Native) that carry arguments and results between JavaScript and the modules.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.ReactPackage

class ReactApplicationContext(context: Context) : ContextWrapper(context.applicationContext) {
  private val nativeModules = HashMap<String, NativeModule>()

  fun initializeWithPackages(packages: List<ReactPackage>) {
    packages.flatMap { it.createNativeModules(this) }.associateByTo(nativeModules) { it.getName() }
  }

  fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]
}

interface NativeModule {
  fun getName(): String
}

/**
 * Drops the context; React Native's keeps it for getReactApplicationContext.
 */
abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule

annotation class ReactMethod

/**
 * Only resolve; React Native's Promise also has reject methods.
 */
interface Promise {
  fun resolve(value: Any?)
}

interface ReadableArray {
  fun size(): Int

  fun getString(index: Int): String?
}

interface ReadableMap {
  fun hasKey(name: String): Boolean

  fun isNull(name: String): Boolean

  fun getString(name: String): String?

  fun getArray(name: String): ReadableArray?

  fun toHashMap(): HashMap<String, Any?>
}

interface WritableMap : ReadableMap {
  fun putString(key: String, value: String?)

  fun putInt(key: String, value: Int)
}

class JavaOnlyArray(private val values: List<Any?>) : ReadableArray {
  override fun size(): Int = values.size

  override fun getString(index: Int): String? = values[index] as String?
}

class JavaOnlyMap(private val values: MutableMap<String, Any?> = HashMap()) : WritableMap {
  override fun hasKey(name: String): Boolean = values.containsKey(name)

  override fun isNull(name: String): Boolean = values[name] == null

  override fun getString(name: String): String? = values[name] as String?

  override fun getArray(name: String): ReadableArray? = values[name] as ReadableArray?

  override fun toHashMap(): HashMap<String, Any?> = HashMap(values)

  override fun putString(key: String, value: String?) {
    values[key] = value
  }

  override fun putInt(key: String, value: Int) {
    values[key] = value
  }
}

object Arguments {
  /**
   * A JavaOnlyMap here, where React Native returns a native-backed map.
   */
  fun createMap(): WritableMap = JavaOnlyMap()
}
