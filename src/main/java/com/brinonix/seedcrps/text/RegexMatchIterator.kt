/*
 * Yields the ranges of input text between successive matches, ending with the tail after the last
 * match. hasNext and next compute lazily through calculateNext when nextState is -1, so repeated
 * hasNext calls never skip a range.
 */
package com.brinonix.seedcrps.text

public class RegexMatchIterator internal constructor(internal val sequence: RegexMatchSequence) : Iterator<IntRange> {
    /**
     * -1 means not yet computed, 0 means exhausted, 1 means nextItem holds a ready range.
     */
    private var nextState: Int = -1
    private var nextItem: IntRange? = null
    private var nextSearch: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var nextIndex: Int = nextSearch
    private var counter: Int = 0

    private fun calculateNext() {
        if (nextIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // With limit 2, the first call counts 1 and searches, the second counts 2 and emits
            // the whole remainder, so at most limit ranges come out.
            val limitReached = sequence.limit > 0 && ++counter >= sequence.limit

            if (!limitReached && nextIndex <= sequence.input.length) {
                val match = sequence.getNextMatch(sequence.input, nextIndex)
                if (match == null) {
                    // The rest of the input becomes the final range; nextIndex -1 makes the
                    // following call end iteration.
                    nextItem = IntRange(nextSearch, sequence.input.lastIndex)
                    nextIndex = -1
                } else {
                    val (index, length) = match
                    // For input "a,b" with a comma matched at 1, this gives 0..0 and the search
                    // resumes at 2; an empty match moves the search on by one so it cannot repeat
                    // in place.
                    nextItem = nextSearch until index
                    nextSearch = index + length
                    // Next search starts from the next index after this match
                    nextIndex = nextSearch + if (length == 0) 1 else 0
                }
            } else {
                nextItem = IntRange(nextSearch, sequence.input.lastIndex)
                nextIndex = -1
            }

            nextState = 1
        }
    }

    public override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        nextState = -1
        return result as IntRange
    }


    public override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }
}
