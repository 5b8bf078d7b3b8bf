/*
 * Null-tolerant string helpers; intFrom turns unparsable text such as "12a" into 0.
 */
package com.lantevel.flesarc.frag

object Utils {
    fun null2String(value: Any?): String = value?.toString() ?: ""

    fun get_string_from_map(key: String, map: Map<*, *>): String? = map[key]?.toString()
}

fun String.intFrom(): Int = trim().toIntOrNull() ?: 0
