/*
 * Tests TreeNodeUtil on a five-node tree built from structure rows, each linking an archive org id
 * to its parent id. Root 1 holds 2 and 3, 4 sits under 2 and 5 under 4. The tests cover lookups by
 * id, descendants, walks filtered by a predicate, parent chains with and without a depth limit, a
 * JSON round trip, and null results for a root that is absent or for ids not in the tree. The last
 * test checks how VoucherTidyTipUtil finds the first leaf of a menu tree and finds a menu by id.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.tree.TreeNode;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.tree.TidyMenuTreeMenuDto;

import org.junit.jupiter.api.Test;

class TreeNodeUtilTest {

    /** Structure rows of pairs id, parent id (0: none). */
    private static List<DynamicObject> rows(long... pairs) {
        // Values are read two at a time, so an odd-length argument throws
        // ArrayIndexOutOfBoundsException on its last pair.
        List<DynamicObject> rows = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            rows.add(Rows.of("eafc_org_structure", "eafc_arcorg", pairs[i], "eafc_arcorg_parent", pairs[i + 1]));
        }
        return rows;
    }

    private static Set<String> ids(Collection<TreeNode> nodes) {
        return nodes.stream().map(TreeNode::getId).collect(Collectors.toSet());
    }

    /** A tree built from structure rows, searched, flattened and filtered, its parent chains, to JSON and back */
    @Test
    void buildSearchAndFlatten() {
        Map<String, String> names = Map.of("1", "集团", "2", "A", "3", "B", "4", "A01", "5", "A0101");
        // The root is the row whose id is "1", and each node's text comes from the names map keyed
        // by its id string.
        TreeNode root = TreeNodeUtil.buildTree(rows(1, 0, 2, 1, 3, 1, 4, 2, 5, 4), "eafc_arcorg", "eafc_arcorg_parent", names, "1");
        assertEquals("集团", root.getText());
        assertEquals(Set.of("2", "3"), ids(root.getChildren()));
        TreeNode a = TreeNodeUtil.getTreeNodeById(root, "2");
        assertEquals("A0101", TreeNodeUtil.getTreeNodeById(root, "5").getText());
        // The result holds the given node's own id, 2, along with its descendants 4 and 5.
        assertEquals(Set.of("2", "4", "5"), Set.copyOf(TreeNodeUtil.getAllChild(a)));
        // The predicate rejecting 4 stops the walk there, so 4 and its child 5 are both left out.
        assertEquals(Set.of("1", "2", "3"), ids(TreeNodeUtil.getAllChildNode(root, node -> !"4".equals(node.getId()))));
        assertEquals(Set.of("3", "5"), ids(TreeNodeUtil.getTreeNodeListByIds(root, List.of("5", "3"), TreeNodeUtil.MAX_LEVEL)));
        // Each chain runs from the root down to the asked node itself: 1, 2, 4, 5.
        assertEquals(List.of("1", "2", "4", "5"), TreeNodeUtil.getTreeNodeListWithParentIds(root, List.of("5"), TreeNodeUtil.MAX_LEVEL)
                .stream().map(TreeNode::getId).collect(Collectors.toList()));
        // An id absent from the tree, 9, still maps to a chain holding only the root.
        assertEquals(Map.of("5", List.of("1", "2", "4", "5"), "3", List.of("1", "3"), "9", List.of("1")),
                TreeNodeUtil.getTreeNodeParentMap(root, List.of("5", "3", "9"), TreeNodeUtil.MAX_LEVEL));
        TreeNode back = TreeNodeUtil.convertJsonObjectToTreeNode(JSON.parseObject(TreeNodeUtil.convertToJsonObject(root).toJSONString()));
        assertEquals("A0101", TreeNodeUtil.getTreeNodeById(back, "5").getText());
        // The parent id survives the round trip, not just the text.
        assertEquals("4", TreeNodeUtil.getTreeNodeById(back, "5").getParentid());
    }

    /** the depth limit of the parent chains, a root not in the rows, ids not in the tree, no JSON */
    @Test
    void depthLimitAndMissingNodes() {
        TreeNode root = TreeNodeUtil.buildTree(rows(1, 0, 2, 1, 3, 1, 4, 2, 5, 4), "eafc_arcorg", "eafc_arcorg_parent", Map.of(), "1");
        // With depth limit 1, the chain for 5 is cut down to the root, while 3, one level below
        // the root, keeps its full chain 1, 3.
        assertEquals(Map.of("5", List.of("1"), "3", List.of("1", "3")), TreeNodeUtil.getTreeNodeParentMap(root, List.of("5", "3"), 1));
        // Without names every node gets the same placeholder text.
        assertEquals("空", root.getChildren().get(0).getText());
        // Root id 1 appears only as a parent, never as a row's own id, so no tree is built and
        // null is returned.
        assertNull(TreeNodeUtil.buildTree(rows(2, 1), "eafc_arcorg", "eafc_arcorg_parent", Map.of(), "1"));
        assertNull(TreeNodeUtil.getTreeNodeById(root, "9"));
        assertTrue(TreeNodeUtil.getTreeNodeListByIds(root, List.of("9"), TreeNodeUtil.MAX_LEVEL).isEmpty());
        assertNull(TreeNodeUtil.convertToJsonObject(null));
    }

    private static TidyMenuTreeMenuDto menu(String id, TidyMenuTreeMenuDto... children) {
        TidyMenuTreeMenuDto menu = new TidyMenuTreeMenuDto();
        menu.setId(id);
        // A menu without children stores null rather than an empty list, which makes it a leaf.
        menu.setChildren(children.length == 0 ? null : List.of(children));
        return menu;
    }

    /** The first leaf of the voucher-tidy menu tree, under a chosen menu, and a menu found by id */
    @Test
    void voucherTidyMenus() {
        // m1 holds m11, whose only child is the leaf m111, and the leaf m12; m2 is a leaf at the
        // top level.
        List<TidyMenuTreeMenuDto> menus = List.of(menu("m1", menu("m11", menu("m111")), menu("m12")), menu("m2"));
        // The first leaf is found depth first, m1 then m11 then m111; a chosen menu that is itself
        // a leaf is returned as is, and an unknown id or an empty list gives null.
        assertEquals("m111", VoucherTidyTipUtil.getTreeFirstMenuId(menus));
        assertEquals("m111", VoucherTidyTipUtil.getTreeFirstMenuId(menus, "m1"));
        assertEquals("m12", VoucherTidyTipUtil.getTreeFirstMenuId(menus, "m12"));
        assertEquals("m2", VoucherTidyTipUtil.getTreeFirstMenuId(menus, "m2"));
        assertNull(VoucherTidyTipUtil.getTreeFirstMenuId(menus, "x"));
        assertNull(VoucherTidyTipUtil.getTreeFirstMenuId(List.of()));
        assertEquals("m11", VoucherTidyTipUtil.getTreeMenuById(menus, "m11").getId());
        assertNull(VoucherTidyTipUtil.getTreeMenuById(menus, "x"));
    }
}
