package com.lantevel.flesarc;

import static org.junit.Assert.assertEquals;

import com.brinonix.seedcrps.text.RegexMatchSequence;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.Regex;

import org.junit.Test;

public class RegexMatchIteratorTest {

    private static List<String> pieces(String input, int startIndex, int limit) {
        List<String> out = new ArrayList<>();
        new RegexMatchSequence(input, startIndex, limit, new Regex("\\d+")).iterator().forEachRemaining(
                (IntRange r) -> out.add(input.substring(r.getFirst(), r.getLast() + 1)));
        return out;
    }

    @Test
    public void rangesBetweenMatchesHonourStartIndexAndLimit() {
        assertEquals(List.of("a", "b", "c"), pieces("a1b22c", 0, 0));
        assertEquals(List.of("a", "b22c"), pieces("a1b22c", 0, 2));
        assertEquals(List.of("b", "c"), pieces("a1b22c", 2, 0));
        assertEquals(List.of("", "x", ""), pieces("1x2", 0, 0));
    }
}
