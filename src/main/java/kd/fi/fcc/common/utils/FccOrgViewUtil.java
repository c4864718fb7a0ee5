/*
 * Reads an organisation view into a flat map and turns it into a TreeNode tree for display.
 * getAllOrgByViewId maps each org id to string fields: id, name, number, parentid, isleaf and
 * longnumber. createRootNode picks the entry whose parentid is "0". createChildNodes takes those
 * maps grouped by parent id and recurses down from the root, marking childless nodes as leaves and
 * sorting each child list. Every node's data map carries isleaf and level as strings.
 */
package kd.fi.fcc.common.utils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.entity.tree.TreeNode;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;

/**
 * @description: 机构视图通用工具（获取、处理、构造机构视图结构树等）
 */
public class FccOrgViewUtil {
    /**
     * 根据机构视图方案获取全部启用/是否包含禁用的组织节点Map信息
     * @param orgViewSchemaId 机构视图方案id
     * @param isIncludeDisable 是否包含禁用
     * @return 机构视图的全部节点信息Map
     */
    public static Map<Long, Map<String,String>> getAllOrgByViewId(Long orgViewSchemaId, QFilter qFilter, boolean isIncludeDisable){
        // 1. 条件
        QFilter orgViewIdFilter = new QFilter("view", "=", orgViewSchemaId);
        // The extra filter is ANDed in as given. Unless isIncludeDisable is set, only enabled
        // organisations are kept.
        if (qFilter != null){
            orgViewIdFilter.and(qFilter);
        }
        if (!isIncludeDisable){
            orgViewIdFilter.and(new QFilter("org.enable", "=", "1"));
        }
        // 2. 查询启用机构视图的全部组织信息
        Map<Long, Map<String,String>> orgTreeMap = new HashMap<>();	// 创建组织map，用于构建树形结构
        // Rows arrive sorted by longnumber, but the HashMap filled below does not keep that order.
        DataSet data = QueryServiceHelper.queryDataSet("kd.bd.AccountingSysViewPlugin.getAllOrgByViewId()", "bos_org_structure",
                "id,org.id,org.name,org.number,parent.id,isleaf,longnumber", orgViewIdFilter.toArray(),"longnumber");
        try(data) {
            // 3. 构建组织map，key为组织id，value为组织信息map
            while (data.hasNext()) {
                Map<String, String> mtree = new HashMap<>();
                Row row = data.next();
                // 4. 构建组织map的组织信息map
                Long id = row.getLong("org.id");
                // Keyed by org id, so an organisation appearing twice in the view keeps only its
                // last row.
                mtree.put("id", id.toString());
                mtree.put("name", row.getString("org.name"));
                mtree.put("number", row.getString("org.number"));
                // createRootNode treats a parentid of "0" as the root marker.
                mtree.put("parentid", String.valueOf(row.getLong("parent.id")));
                mtree.put("isleaf", row.getBoolean("isleaf") ? "1" : "0");
                mtree.put("longnumber", row.getString("longnumber"));
                // 5. 将组织信息map放入组织map中
                orgTreeMap.put(id, mtree);
            }
        }
        return orgTreeMap;
    }
    /**
     * @Description 创建子关节点
     * @param orgTreeParentToChildrenMap 节点间的父子关系Map，key为父节点id，value为子节点List
     * @param rootId 根节点id
     * @param root 父节点tree
     * @param expandIds 展开节点id集合
     * @return kd.bos.entity.tree.TreeNode 被构建好的树的根节点
     */
    public static TreeNode createChildNodes(Map<Long, List<Map<String, String>>> orgTreeParentToChildrenMap, Long rootId,
                                            TreeNode root, Set<String> expandIds){
        // 1. 判空
        if (orgTreeParentToChildrenMap == null || rootId == null
                || orgTreeParentToChildrenMap.size() == 0 || root == null){
            // Returns null instead of a tree when the map, root id or root node is missing or the
            // map is empty, so callers must check the result.
            return null;
        }
        // 2. 构建树形结构
        buildTreeNode(orgTreeParentToChildrenMap, rootId, root, expandIds);
        return root;
    }
    /**
     *  根据组织Map，构建树形结构
     * @param parentMap	父节点Map
     * @param rootId	根节点id
     * @param treeNode 树形结构
     */
    private static void buildTreeNode(Map<Long, List<Map<String, String>>> parentMap, Long rootId, TreeNode treeNode, Set<String> expandIds) {
        // 获取父节点下的所有子节点
        List<Map<String, String>> childList = parentMap.get(rootId);
        // The node's data must already be a HashMap, as createRootNode and this method set it; any
        // other Map type fails the cast.
        HashMap<String, String> dataMap = (HashMap<String, String>) treeNode.getData();
        // 如果所属视图中不包含子节点，则标记为叶子节点并退出
        if (childList == null || childList.size() == 0) {
            // An id with no entry in the parent map is marked a leaf, replacing the "0" set when
            // the node was created.
            dataMap.put("isleaf","1");
            return;
        }
        // 遍历子节点，构建树形结构
        for (Map<String, String> org : childList) {
            TreeNode childrenTree = new TreeNode();
            String orgid = org.get("id");
            Long orgLongId = Long.valueOf(orgid);
            // 不需要的数据中除了组织中引的默认组织，还有组织名称为空的，如果是这样的数据就不要
            if(Long.valueOf(0).equals(orgLongId) ||  StringUtils.isEmpty(org.get("name"))) {
                continue;
            }
            childrenTree.setParentid(org.get("parentid"));
            childrenTree.setId(orgid);
            childrenTree.setText(org.get("name"));
            // expandIds must not be null; nodes whose id it contains start expanded.
            childrenTree.setIsOpened(expandIds.contains(orgid));
            childrenTree.setLongNumber(org.get("longnumber"));
            HashMap<String, String> childDataMap = new HashMap<>(3);
            childDataMap.put("isleaf","0");
            // Level is the number of "!"-separated parts of the long number, e.g. "01!0102!010203"
            // gives 3.
            childDataMap.put("level", String.valueOf(childrenTree.getLongNumber().split("!").length));
            childrenTree.setData(childDataMap);
            // 添加到父节点的子节点中
            treeNode.addChild(childrenTree);
            // Recurses depth-first into the child's id without tracking visited nodes, so the
            // parent map must contain no cycles.
            buildTreeNode(parentMap, orgLongId, childrenTree, expandIds);
        }
        // 对于treenode下的子节点进行一个排序操作，以免造成树结构内的数据错乱
        sortTreeNode(treeNode.getChildren());
    }

    /**
     * 树形结构拼装结束后，对树形的子节点进行一次排序操作
     * @param nodes 树节点
     */
    public static void sortTreeNode(List<TreeNode> nodes){
        if(nodes != null && !nodes.isEmpty()){
            // 按层级和长编码排序
            nodes.sort(new Comparator<TreeNode>(){
                @Override
                public int compare(TreeNode o1, TreeNode o2){
                    // 进行排序的操作，首先可以将它的树节点的层级排序，再次的话再区分当前层级排序
                    int levelCompareResult = ((Map<String, String>)o1.getData()).get("level").compareTo(((Map<String,String>)o2.getData()).get("level"));
                    if (levelCompareResult != 0){
                        return levelCompareResult;
                    }
                    return o1.getLongNumber().compareTo(o2.getLongNumber());
                }
            });
        }
    }

    /**
     * @Description 创建根节点
     * @param orgTreeMap 组织树Map
     * @return kd.bos.entity.tree.TreeNode	返回组织树的根节点
     */
    public static TreeNode createRootNode(Map<Long, Map<String, String>> orgTreeMap){
        // 1. 获取组织树的根节点
        Map<Long, Map<String, String>> rootIdMap = orgTreeMap.entrySet().stream().filter(v -> "0".equals(v.getValue().get("parentid")))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        // 2. 获取根节点id
        Set<Long> rootIdSet = rootIdMap.keySet();
        // Returns null when no entry has parentid "0".
        if (!rootIdSet.isEmpty()){
            Long rootId = rootIdSet.toArray(new Long[0])[0];
            String rootName = orgTreeMap.get(rootId).get("name");
            // 3. 创建根节点
            TreeNode root = new TreeNode();
            root.setParentid("");
            root.setId(rootId.toString());
            root.setText(rootName);
            root.setIsOpened(true);
            root.setLongNumber(orgTreeMap.get(rootId).get("longnumber"));
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("isleaf","0");
            // The root's level is fixed at "1" rather than derived from its long number, and only
            // the root carries fullname.
            dataMap.put("level","1");
            dataMap.put("fullname",rootName);
            root.setData(dataMap);
            return root;
        }
        return null;
    }
}
