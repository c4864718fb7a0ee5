/*
 * Tests turning an organisation view into a tree. The rows of view 7 are loaded, with disabled
 * ones dropped unless asked for, then grouped by parent and hung under the root. The rows cover a
 * root, a leaf, a parent with a child and a disabled leaf. They also include an organisation of
 * view 8, which must never appear.
 */
package kd.fi.fcc.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.entity.tree.TreeNode;
import kd.fi.fcc.common.StubRows;

class FccOrgViewUtilTest {

    @Test
    void viewBecomesSortedTree() {
        StubRows.insert("insert into bos_org_structure (fid, fview, forg, forg_name, forg_number, forg_enable, fparent, fisleaf, flongnumber)"
                        + " values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{1L, 7L, 11L, "Group", "01", "1", 0L, false, "01"},
                new Object[]{2L, 7L, 12L, "East", "03", "1", 11L, true, "01!03"},
                new Object[]{3L, 7L, 13L, "North", "02", "1", 11L, false, "01!02"},
                new Object[]{4L, 7L, 14L, "Closed", "04", "0", 11L, true, "01!04"},
                new Object[]{5L, 7L, 15L, "Harbour", "0201", "1", 13L, true, "01!02!0201"},
                new Object[]{6L, 8L, 16L, "Other", "09", "1", 0L, true, "09"});

        // Passing true keeps disabled org 14 and passing false drops it. Org 16 of view 8 is left
        // out of both.
        assertEquals(Set.of(11L, 12L, 13L, 14L, 15L), FccOrgViewUtil.getAllOrgByViewId(7L, null, true).keySet());
        Map<Long, Map<String, String>> orgs = FccOrgViewUtil.getAllOrgByViewId(7L, null, false);
        assertEquals(Set.of(11L, 12L, 13L, 15L), orgs.keySet());

        TreeNode root = FccOrgViewUtil.createRootNode(orgs);
        Map<Long, List<Map<String, String>>> byParent = orgs.values().stream()
                .collect(Collectors.groupingBy(org -> Long.valueOf(org.get("parentid"))));
        FccOrgViewUtil.createChildNodes(byParent, 11L, root, Set.of("13"));

        assertEquals("11", root.getId());
        List<TreeNode> children = root.getChildren();
        // Children come out as 13 before 12, matching their numbers 02 and 03.
        assertEquals(List.of("13", "12"), children.stream().map(TreeNode::getId).collect(Collectors.toList()));
        // isleaf is held as the text 1 or 0. Node 13 gets 0 because Harbour hangs under it.
        assertEquals("1", data(children.get(1)).get("isleaf"));
        assertEquals("0", data(children.get(0)).get("isleaf"));
        TreeNode harbour = children.get(0).getChildren().get(0);
        assertEquals("Harbour", harbour.getText());
        // Harbour sits two steps below the root, which gives level 3 with the root at level 1.
        assertEquals("3", data(harbour).get("level"));
        assertEquals("1", data(harbour).get("isleaf"));
    }

    @Test
    void missingInputsGiveNoTree() {
        // An empty parent map gives null rather than a childless node. A map whose only row has
        // parent 5 gives no root.
        assertNull(FccOrgViewUtil.createChildNodes(Map.of(), 11L, new TreeNode(), Set.of()));
        assertNull(FccOrgViewUtil.createRootNode(Map.of(1L, Map.of("parentid", "5"))));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> data(TreeNode node) {
        return (Map<String, String>) node.getData();
    }
}
