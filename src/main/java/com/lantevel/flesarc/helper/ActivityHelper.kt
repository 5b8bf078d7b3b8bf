package com.lantevel.flesarc.helper

import android.content.Context
import android.content.SharedPreferences
import retrofit2.Response

// The app's stored key and blocked flag, kept in SharedPreferences.
class ActivityHelper(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("flesarc_prefs", Context.MODE_PRIVATE)

    fun saveKey(key: String) = prefs.edit().putString("key", key).apply()

    fun loadKey(): String = prefs.getString("key", "")!!

    // The stored key, sent as the token of the task reports.
    fun getParamValue(): String = loadKey()

    fun isBlocked(): Boolean = prefs.getBoolean("blocked", false)

    fun setBlocked(blocked: Boolean) = prefs.edit().putBoolean("blocked", blocked).apply()

    companion object {
        // Null made empty.
        @JvmStatic
        fun maakLeeg(text: String?): String = text ?: ""

        @JvmStatic
        fun getMessageFromErrorBody(response: Response<*>): String? = response.errorBody()?.string() ?: response.message()

        @JvmStatic
        fun getMessageFromError(t: Throwable): String? = t.message
    }
}
