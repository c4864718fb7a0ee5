/*
 * Tests graph helpers over predecessor maps and over the parent links of checkout tasks. Tasks are
 * inserted once, with 102 before its parent 101, so the results must not depend on insert order.
 */
package kd.fi.fcc.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.fcc.common.StubRows;

class HasCycleUtilsTest {

    @BeforeAll
    static void tasks() {
        // 100 > (101 > 102, 103); 104 stands alone.
        StubRows.insert("insert into fcc_checkout_task (fid, fnumber, fvirtualtask) values (?, ?, ?)",
                new Object[]{100L, "T1", null},
                new Object[]{103L, "T1.2", 100L},
                new Object[]{102L, "T1.1.1", 101L},
                new Object[]{101L, "T1.1", 100L},
                new Object[]{104L, "T2", null});
    }

    @Test
    void cycleThroughPredecessors() {
        // In the first map 1 needs 2, 2 needs 3 and 3 needs 1, so the walk from 1 comes back to
        // it. In the second map 1 is reached twice but nothing loops.
        assertTrue(HasCycleUtils.hasCycle(1L, Map.of(1L, List.of(2L), 2L, List.of(3L), 3L, List.of(1L))));
        assertFalse(HasCycleUtils.hasCycle(3L, Map.of(3L, List.of(1L, 2L), 2L, List.of(1L))));
    }

    @Test
    void dfsPutsPredecessorsFirst() {
        List<Long> sorted = new ArrayList<>();
        // Each predecessor is added before the node that needs it. Here 1 needs 3 and 3 needs 2,
        // which gives 2, 3, 1.
        HasCycleUtils.dfs(1L, new HashSet<>(), Map.of(1L, List.of(3L), 3L, List.of(2L)), sorted);
        assertEquals(List.of(2L, 3L, 1L), sorted);
    }

    @Test
    void childTasksDepthFirst() {
        // Descendants are listed depth first, so 101 and its child 102 come before sibling 103.
        // Task 100 itself is left out.
        assertEquals(List.of(101L, 102L, 103L), ids(HasCycleUtils.getAllChildNodes(100L)));
        // This overload is given the map from getAllTasksMap and gives the same subtree for 101.
        assertEquals(List.of(102L), ids(HasCycleUtils.getAllChildNodes(101L, HasCycleUtils.getAllTasksMap())));
    }

    @Test
    void taskLevelCountsAncestors() {
        assertEquals(101L, HasCycleUtils.getTaskParentIdMap().get(102L));
        // The level counts the task and its ancestors, so 102, 101 and 100 give 3. A task with no
        // parent is level 1.
        assertEquals(3, HasCycleUtils.getTaskLevel(102L));
        assertEquals(1, HasCycleUtils.getTaskLevel(104L));
    }

    private static List<Long> ids(List<DynamicObject> tasks) {
        return tasks.stream().map(task -> task.getLong("id")).collect(Collectors.toList());
    }
}
