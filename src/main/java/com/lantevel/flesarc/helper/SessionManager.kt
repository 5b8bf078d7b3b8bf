/*
 * Reads and writes the user's fields in the private "flesarc_session" preferences file, and every
 * setter saves with apply, which writes asynchronously.
 */
package com.lantevel.flesarc.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

// The signed-in user's session, kept in SharedPreferences.
class SessionManager(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("flesarc_session", Context.MODE_PRIVATE)

    fun setUid(uid: String) = prefs.edit().putString("uid", uid).apply()

    fun getUserId(): String? = prefs.getString("uid", null)

    fun setRefCode(refCode: String) = prefs.edit().putString("refcode", refCode).apply()

    fun setMobile(mobile: String) = prefs.edit().putString("mobile", mobile).apply()

    fun setLoggedIn(loggedIn: Boolean) = prefs.edit().putBoolean("logged_in", loggedIn).apply()

    fun isLoggedIn(): Boolean = prefs.getBoolean("logged_in", false)

    /**
     * Clears every key, including the logged-in flag and the saved history.
     */
    fun logoutUser() = prefs.edit().clear().apply()

    /**
     * History is stored as a Gson JSON string, and getHistory returns that raw string, not a map.
     */
    fun saveHistory(history: Map<*, *>) = prefs.edit().putString("history", Gson().toJson(history)).apply()

    fun getHistory(): String? = prefs.getString("history", null)
}
