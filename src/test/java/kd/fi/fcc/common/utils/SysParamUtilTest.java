/*
 * Tests reading parameters by key through a cache, so a later update or insert of the row is not
 * seen.
 */
package kd.fi.fcc.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import kd.fi.fcc.common.StubRows;

class SysParamUtilTest {

    private static final String INSERT = "insert into ai_sysparam (fkey, fvalue) values (?, ?)";

    @Test
    void readsValueByKeyAndCachesIt() {
        StubRows.insert(INSERT, new Object[]{"sp.model", "m1"}, new Object[]{"sp.limit", "20"});
        assertEquals("m1", SysParamUtil.getAIParamFromCache("sp.model"));
        // A stored value wins over the default, so 20 is returned rather than 5.
        assertEquals("20", SysParamUtil.getAIParamFromCache("sp.limit", "5"));

        StubRows.insert("update ai_sysparam set fvalue = ? where fkey = ?", new Object[]{"m2", "sp.model"});
        assertEquals("m1", SysParamUtil.getAIParamFromCache("sp.model"));
    }

    @Test
    void missIsCachedAndGivesDefault() {
        assertNull(SysParamUtil.getAIParamFromCache("sp.absent"));
        StubRows.insert(INSERT, new Object[]{"sp.absent", "late"});
        // A miss is cached too, so the row inserted after the first read stays unseen and the
        // default is returned.
        assertNull(SysParamUtil.getAIParamFromCache("sp.absent"));
        assertEquals("dflt", SysParamUtil.getAIParamFromCache("sp.absent", "dflt"));
    }
}
