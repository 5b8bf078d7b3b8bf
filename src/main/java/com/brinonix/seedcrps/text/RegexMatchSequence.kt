package com.brinonix.seedcrps.text

// The ranges of input that lie between the matches of regex, from startIndex on; at most limit ranges (0 = no limit),
// the last one running to the end of input.
public class RegexMatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    private val regex: Regex
) : Sequence<IntRange> {

    // index and length of the first match at or after index, or null when there is none
    fun getNextMatch(input: CharSequence, index: Int): Pair<Int, Int>? {
        val match = regex.find(input, index) ?: return null
        return Pair(match.range.first, match.value.length)
    }

    override fun iterator(): Iterator<IntRange> = RegexMatchIterator(this)
}
