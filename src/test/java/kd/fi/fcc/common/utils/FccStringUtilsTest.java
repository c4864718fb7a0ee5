/*
 * Tests the text helpers that turn id lists and query filters into short readable tags, and
 * filters into text and back.
 */
package kd.fi.fcc.common.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.orm.query.QFilter;

class FccStringUtilsTest {

    @Test
    void idsTagListsIdsAndCutsLongLists() {
        assertEquals("[1,2,3]", FccStringUtils.getIdsTag("[1,2,3]"));
        // Sixty ids print with comma-space separators in 540 characters. The tag drops the spaces,
        // cuts the list, ends it with ,... and stays under 250 characters.
        String tag = FccStringUtils.getIdsTag(Collections.nCopies(60, "1234567").toString());
        assertTrue(tag.startsWith("[1234567,1234567,") && tag.endsWith(",...]"), tag);
        assertTrue(tag.length() < 250, tag);
        // Text that is not a JSON array, and empty text, both give an empty tag instead of an
        // error.
        assertEquals("", FccStringUtils.getIdsTag("not json"));
        assertEquals("", FccStringUtils.getIdsTag(""));
    }

    @Test
    void filtersSurviveRoundTripAndGiveReadableTag() {
        QFilter[] filters = {new QFilter("plan", "=", 5L).and("org", "in", List.of(1L, 2L)), new QFilter("flowstatus", "=", "B")};
        String text = FccStringUtils.toQFiltersString(filters);

        // Parsing the text back must give filters that print the same as the originals.
        assertEquals(Arrays.toString(filters), Arrays.toString(FccStringUtils.parseQFilters(text)));
        assertEquals("[plan = 5 AND org in [1, 2], flowstatus = 'B']", FccStringUtils.getQFilterTag(text));
        QFilter[] many = Collections.nCopies(20, filters[0]).toArray(new QFilter[0]);
        // Twenty copies of the compound filter run past the limit, so the tag is cut to exactly
        // 255 characters.
        assertEquals(255, FccStringUtils.getQFilterTag(FccStringUtils.toQFiltersString(many)).length());
        assertEquals("abc", FccStringUtils.getSubString("abcdef", 3));
    }

    @Test
    void emptyFilterTextMatchesNothing() {
        // Empty text, and a list holding one empty string, both parse to the single filter 1!=1,
        // which matches no row.
        assertArrayEquals(new String[]{"1!=1"}, Arrays.stream(FccStringUtils.parseQFilters("")).map(String::valueOf).toArray());
        assertArrayEquals(new String[]{"1!=1"}, Arrays.stream(FccStringUtils.parseQFilters("[\"\"]")).map(String::valueOf).toArray());
    }
}
