/*
 * Utilities over task relations: cycle detection and post-order topological sorting over a map
 * from task id to predecessor ids, plus child-task trees built from the fcc_checkout_task entity,
 * where each task's virtualtask.id is taken as its parent. The cycle check and dfs both recurse
 * through predecessor lists. The child lookups group tasks by parent id and walk downward.
 * getTaskLevel walks the id-to-parent map upward, cached per thread.
 */
package kd.fi.fcc.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 检查任务是否有环周期
 *
 */
public class HasCycleUtils {

    /**
     * 检查任务是否有环周期
     * 1.存储：当前任务ID的已访问过的前序任务ID
     * 2.迭代调用当前任务的各前序任务是否有环，刚开始前序任务也在当前任务已访问过的前序任务ID中，返回true，
     * 3.栈内任务遍历完毕后，清空该栈
     * @param id
     * @return Boolean
     */
    public static Boolean hasCycle(Long id,Map<Long,List<Long>> servicesMap){
        // The set holds only the ids on the current recursion path, not every id ever visited.
        Set<Long> stack = new HashSet<>(2);
        return hasCycleHelper(id,servicesMap,stack);
    }

    public static boolean hasCycleHelper(Long id,Map<Long,List<Long>> servicesMap,Set<Long> stack){
        // 在栈中已经存在同样的值，说明有环
        if(stack.contains(id)){
                return true;
        }
        // 记录访问过的前序任务
        stack.add(id);

        // 查询出该节点的前序任务（入度）
        List<Long> preServiceId = servicesMap.get(id);
        // An id with no map entry has no predecessors and ends this branch.
        if(preServiceId != null){
            for(Long preId:preServiceId){
                // 迭代调用前序任务，如果前序任务有环，则返回有环
                if(hasCycleHelper(preId,servicesMap,stack)){
                    // Returns at once without removing entries, so the set is not reused after a
                    // cycle is found.
                    return true;
                }
            }
        }
        // 将已经遍历过且无环周期的保存值，从栈内剔除，避免多个入度进入时，重复校验遍历过的节点
        stack.remove(id);
        return false;
    }

    /**
     * 通查出的结果进行拓扑排序，结果按前序任务在前的顺序写入 sortedTasks
     */
    public static void dfs(Long serviceId, Set<Long> visited, Map<Long,List<Long>> servicesMap,List<Long> sortedTasks) {
        // 标记 id 为已访问
        visited.add(serviceId);

        // 获取当前任务的所有存在关系的前序任务 ID
        List<Long> preServiceIds = servicesMap.get(serviceId);
        // Post-order DFS: for map {3:[1,2], 2:[1]}, dfs(3) adds 1, then 2 (its predecessor 1 is
        // already visited), then 3, giving [1,2,3].
        if(null!=preServiceIds && preServiceIds.size()>0){
            for (Long preServiceId : preServiceIds) {
                // 如果前序任务 preServiceId 未被访问，则递归调用 dfs，否则跳过
                if (!visited.contains(preServiceId)) {
                    dfs(preServiceId, visited, servicesMap,sortedTasks);
                }
            }
        }

        // 在访问完 serviceId 节点的所有引用节点后，将 serviceId 加入到 sortedTasks 中
        sortedTasks.add(serviceId);
    }

    /**
     * 查询任务的所有子任务，会对系统性能造成性能上的瓶颈，谨慎使用
     * @param id
     * @return
     */
    public static List<DynamicObject> getAllChildNodes(Long id){
        // Loads and groups every task on each call; the second overload lets callers reuse one map
        // across lookups.
        Map<Long,List<DynamicObject>> taskMap = getAllTasksMap();
        List<DynamicObject> childNodes = new ArrayList<>();
        getAllChildNodesRecursive(id,childNodes,taskMap);
        return childNodes;
    }

    /**
     * 查询任务的所有子任务，谨慎使用
     * @param id
     * @return
     */
    public static List<DynamicObject> getAllChildNodes(Long id,Map<Long,List<DynamicObject>> taskMap){
        List<DynamicObject> childNodes = new ArrayList<>();
        getAllChildNodesRecursive(id,childNodes,taskMap);
        return childNodes;
    }

    /**
     * 递归查询任务的所有子任务
     */
    public static void getAllChildNodesRecursive(Long id,List<DynamicObject> childNodes,Map<Long,List<DynamicObject>> taskMap){
        // taskMap is keyed by parent id, so this gets the direct children; results are appended
        // depth-first, each child followed by its own descendants.
        List<DynamicObject> childTasks = taskMap.get(id);
        if(null!=childTasks && childTasks.size()>0){
            for(DynamicObject childTask:childTasks){
                childNodes.add(childTask);
                Long childId = childTask.getLong("id");
                getAllChildNodesRecursive(childId,childNodes,taskMap);
            }
        }
    }


    /**
     * 获取树形任务结构的所有父子任务
     * @return
     */
    public static Map<Long,List<DynamicObject>> getAllTasksMap(){
        Map<Object, DynamicObject> taskLoadMap = BusinessDataServiceHelper.loadFromCache(
                "fcc_checkout_task",
                "id,number,name,taskType,startdate,enddate,starttime,endtime,virtualtask.id,enable",
                null,
                "number");
        // Groups tasks by their parent id, producing the parent-to-children map consumed by
        // getAllChildNodesRecursive.
        return taskLoadMap.values().stream().collect(Collectors.groupingBy(t->t.getLong("virtualtask.id")));
    }

    /**
     * 沿父任务逐级向上获取树形任务结构的层级
     * @param id
     * @return
     */
    public static Integer getTaskLevel(Long id){
        // The map is built once per thread cache under this key and reused by later calls.
        Map<Long,Long> parentIdMap = (Map<Long,Long>)ThreadCache.get("TaskParentIdMap",()->getTaskParentIdMap());
        int level = 1;
        Long currentId = id;
        // Level counts the task plus each ancestor: if C's parent is B, B's parent is A, and A has
        // no parent entry, C is level 3.
        while(null != parentIdMap.get(currentId)){
            level++;
            currentId = parentIdMap.get(currentId);
        }
        return level;
    }

    /**
     * 获取所有任务的id和父id
     * @return
     */
    public static Map<Long,Long> getTaskParentIdMap(){
        try (DataSet ds = QueryServiceHelper.queryDataSet("","fcc_checkout_task",
                "id,virtualtask.id",null,"number")) {
            Map<Long,Long> map = new HashMap<>(8);
            for (Row r:ds) {
                // Column 0 is the task id and column 1 its parent id, in the order given in the
                // select list.
                map.put(r.getLong(0),r.getLong(1));
            }
            return map;
        }
    }
}
