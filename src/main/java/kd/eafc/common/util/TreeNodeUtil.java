/*
 * Walks and builds kd TreeNode trees: it looks up nodes by id, collects a node's ancestors, lists
 * descendants, builds a tree from DynamicObject rows, and converts trees to and from JSON.
 * Traversals recurse with a level counter and stop once it passes a maximum (MAX_LEVEL by
 * default), so deeper nodes are silently left out. The id search passes one mutable list of ids
 * through the recursion and removes ids as they match, so the walk can stop early. Ancestor lookup
 * runs that search repeatedly on parent ids, then orders the collected nodes by a depth-first walk
 * from nodes with no parent.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.tree.TreeNode;
import kd.eafc.common.interfaces.tree.NodeFilter;

public class TreeNodeUtil {
    /**
     * Default depth limit. Sorting and JSON conversion use one level more.
     */
    public final static int MAX_LEVEL = 6;

    /**
     * Works on a copy, so the caller's list is not changed. Results come in pre-order tree order,
     * not in ids order. Ids that are absent, or deeper than maxLevel, are simply missing from the
     * result.
     */
    public static List<TreeNode> getTreeNodeListByIds(TreeNode rootNode,List<String> ids, int maxLevel) {
        List<TreeNode> ret = new ArrayList<>();
        List<String> popList = new ArrayList<>(ids);
        eachTreeNodeListByIds(ret,rootNode,popList,maxLevel,0);
        return ret;
    }
    /**
     * Take a chain where A is the parent of B and B is the parent of C, with ids [C]. The id
     * search finds C, the parent rounds add B and then A, and the walk from A returns [A, B, C].
     * Only nodes with a blank parentid start that walk. A collected node is returned only if it
     * links to such a node through collected parents.
     */
    public static List<TreeNode> getTreeNodeListWithParentIds(TreeNode rootNode, List<String> ids, int maxLevel) {
        //获取ids的节点集合
        List<TreeNode> ret = new ArrayList<>();
        List<TreeNode> popList = getTreeNodeListByIds(rootNode,ids,maxLevel);
        Set<String> noRepeatSet = new HashSet<>();
        eachTreeNodeListByParentIds(ret,rootNode,popList,noRepeatSet,maxLevel,0);
        popList.addAll(ret);
        // A node can be found both as a match and as a parent; distinct keeps its first occurrence
        // by TreeNode equality.
        popList = popList.stream().distinct().collect(Collectors.toList());

        Map<String, List<TreeNode>> stringListMap = flagTree(popList);
        List<TreeNode> sortedList = new ArrayList<>();
        for (TreeNode node : popList) {
            String parentId = node.getParentid();
            if(StringUtil.isBlank(parentId)){
                // The output depth uses MAX_LEVEL+1, not the maxLevel argument.
                dfs(stringListMap,node,sortedList,MAX_LEVEL+1,0);
            }
        }

        return sortedList;
    }
    /**
     * Adds the node, then recursively the nodes grouped under its id, in their list order. Levels
     * past maxLevel are dropped.
     */
    private static void dfs(Map<String, List<TreeNode>> tree,TreeNode node,List<TreeNode> sortedList,int maxLevel,int currentLevel) {
        if(maxLevel<currentLevel){
            return;
        }
        sortedList.add(node);
        String nodeId = node.getId();
        if(tree.containsKey(nodeId)){
            for (TreeNode child : tree.get(nodeId)) {
                dfs(tree,child,sortedList,maxLevel,currentLevel+1);
            }
        }
    }
    /**
     * Each round looks up the parents of the previous round's nodes. It ends when no new parent id
     * remains, none is found, or the depth limit is passed.
     */
    private static void eachTreeNodeListByParentIds(List<TreeNode> ret,TreeNode rootNode,List<TreeNode> popList,Set<String> noRepeatSet,int maxLevel,int currentLevel){
        if(currentLevel>maxLevel){
            return;
        }
        if(popList.isEmpty()){
            return;
        }
        if(rootNode==null){
            return;
        }
        // noRepeatSet.add returns false for a parent id already queued, so an ancestor shared by
        // several nodes is searched only once.
        List<String> parentSet = popList.stream()
                .filter(item->StringUtil.isNotBlank(item.getParentid())&&noRepeatSet.add(item.getParentid()))
                .map(TreeNode::getParentid).collect(Collectors.toList());
        List<TreeNode> parentNodes = getTreeNodeListByIds(rootNode,parentSet,maxLevel);
        if(parentNodes==null||parentNodes.isEmpty()){
            return;
        }
        ret.addAll(parentNodes);
        eachTreeNodeListByParentIds(ret,rootNode,parentNodes,noRepeatSet,maxLevel,currentLevel+1);
    }

    private static void eachTreeNodeListByIds(List<TreeNode> ret,TreeNode rootNode,List<String> popList,int maxLevel,int currentLevel){
        if(currentLevel>maxLevel){
            return;
        }
        if(popList.isEmpty()){
            return;
        }
        // Matched ids are removed, so each id is taken by the first node with that id in
        // pre-order, and the walk ends as soon as the list is empty.
        if(popList.contains(rootNode.getId())){
            ret.add(rootNode);
            popList.remove(rootNode.getId());
        }
        List<TreeNode> childrens = rootNode.getChildren();
        if(childrens==null || childrens.isEmpty()){
            return;
        }
        for (TreeNode children : childrens) {
            eachTreeNodeListByIds(ret,children,popList,maxLevel,currentLevel+1);
        }
    }

    /**
     * Returns the root id followed by all descendant ids in pre-order. A node past the depth limit
     * still adds its own id, so nodes down to level MAX_LEVEL+1 are included.
     */
    public static List<String> getAllChild(TreeNode rootNode) {
        return getAllChild(rootNode,MAX_LEVEL,0);
    }

    private static List<String> getAllChild(TreeNode rootNode,int maxLevel,int current) {
        List<String> childIds = new ArrayList<>();
        List<TreeNode> children = rootNode.getChildren();
        childIds.add(rootNode.getId());
        if (maxLevel < current) {
            return childIds;
        }
        if (children == null || children.isEmpty()) {
            return childIds;
        }

        children.forEach(item->childIds.addAll(getAllChild(item,maxLevel,current + 1)));
        return childIds;
    }

    public static List<TreeNode> getAllChildNode(TreeNode rootNode,NodeFilter nodeFilter) {
        return getAllChildNode(rootNode,nodeFilter,MAX_LEVEL,0);
    }

    private static List<TreeNode> getAllChildNode(TreeNode rootNode,NodeFilter nodeFilter,int maxLevel,int current) {
        List<TreeNode> childIds = new ArrayList<>();
        List<TreeNode> children = rootNode.getChildren();
        childIds.add(rootNode);
        // A node rejected by the filter drops its whole subtree, even descendants the filter would
        // accept. The list that already holds the node is discarded.
        if(!nodeFilter.filter(rootNode)){
            return new ArrayList<>();
        }
        if (maxLevel < current) {
            return childIds;
        }
        if (children == null || children.isEmpty()) {
            return childIds;
        }

        children.forEach(item->childIds.addAll(getAllChildNode(item,nodeFilter,maxLevel,current + 1)));
        return childIds;
    }
    public static TreeNode getTreeNodeById(TreeNode rootNode,String id) {
        // The depth limit 6 is the same value as MAX_LEVEL.
        return getTreeNodeById(rootNode,id,6,0);
    }

    private static TreeNode getTreeNodeById(TreeNode rootNode,String id,int maxLevel,int current) {
        List<TreeNode> childrens = rootNode.getChildren();
        // The id is compared before the depth check, so a node at level maxLevel+1 can still
        // match. The first match in pre-order is returned.
        if(StringUtil.equals(rootNode.getId(),id)) {
            return rootNode;
        }
        if(childrens == null || childrens.isEmpty()) {
            return null;
        }
        if (maxLevel < current) {
            return  null;
        }
        for (TreeNode children : childrens) {
            TreeNode retNode = getTreeNodeById(children,id,maxLevel,current + 1);
            if(retNode != null) {
                return retNode;
            }
        }

        return null;
    }

    /**
     * Records, for each id, the path of ids from the root down to its node. For the chain A, B, C
     * with ids [C]: A is pushed, then B, then C itself on its match, giving [A, B, C]. After each
     * child returns, that child's id is removed from every pending path, which undoes a branch
     * that did not hold the id. When the root has children, an id never found ends with only the
     * root id. Leaves push nothing.
     */
    private static void eachTreeNodeByIdMap(TreeNode rootNode,Map<String,List<String>> historyMap,List<String> idsCopy,int maxLevel,int current) {
        List<TreeNode> childrens = rootNode.getChildren();
        String rootNodeId = rootNode.getId();

        for (int i = 0; i < idsCopy.size(); i++) {
            String id = idsCopy.get(i);
            if(StringUtil.equals(rootNodeId,id)) {
                historyMap.computeIfAbsent(id,k->new ArrayList<>()).add(id);
                // i-- keeps the index on the element that shifted into this slot after the
                // removal.
                idsCopy.remove(i);
                i--;
            }
        }
        if(childrens == null || childrens.isEmpty()) {
            return;
        }

        idsCopy.stream().forEach(id->{
            historyMap.computeIfAbsent(id,k->new ArrayList<>()).add(rootNodeId);
        });
        if (maxLevel < current) {
            return ;
        }
        for (TreeNode children : childrens) {
            eachTreeNodeByIdMap(children,historyMap,idsCopy,maxLevel,current + 1);
            // The entries exist here because every id still pending received a push at this node
            // above.
            idsCopy.stream().forEach(id->{historyMap.get(id).remove(children.getId());});
        }
    }

    public static Map<String,List<String>> getTreeNodeParentMap(TreeNode rootNode, List<String> ids, int maxLevel) {
        Map<String,List<String>> historyMap = new HashMap<>();
        eachTreeNodeByIdMap(rootNode,historyMap,new ArrayList<>(ids),maxLevel,0);
        return historyMap;
    }
    public static List<Map<String,Object>> getFixCheckedNodes(TreeNode rootNode, List<String> checkedNodeIds) {
        TreeNodeUtil.getTreeNodeListByIds(rootNode,checkedNodeIds,MAX_LEVEL);
        for (int i = 0; i < checkedNodeIds.size(); i++) {
            String s = checkedNodeIds.get(i);
        }
        return new ArrayList<>();
    }

    /**
     * Maps each row's id to a new, unlinked TreeNode; buildNodeTree attaches the children later.
     * Returns an empty map if no row has rootId.
     */
    public static Map<String,TreeNode> buildTreeMap(List<DynamicObject> dataList, String idField , String pidField , final Map<String,String> nameMap, String rootId){
        TreeNode root = new TreeNode("","-1", "空节点");

        Optional<DynamicObject> firstOpt = dataList.stream().filter(item -> rootId.equals(item.getString(idField))).findFirst();
        if(!firstOpt.isPresent()) {
            return new HashMap<>();
        }

        DynamicObject rootDyObj = firstOpt.get();
        String id = rootDyObj.getString(idField);
        // The root is stored first with a null parent, so its own row does not replace it when the
        // keys match.
        root = new TreeNode(null,id, nameMap.getOrDefault(id, "空"));

        final Map<String,TreeNode> tmpIndexMap = new HashMap<>();

        // 生成所有树节点的索引
        tmpIndexMap.put(id, root);
        dataList.forEach(item-> {
            // Keys are the Long values turned into text, so 100 becomes "100". For a repeated id,
            // only the first row is kept.
            String tmpId = item.getLong(idField)+"";
            String tmpPid = item.getLong(pidField)+"";

            if(tmpIndexMap.get(tmpId) == null){
                TreeNode tmpNode = new TreeNode(tmpPid, tmpId, nameMap.getOrDefault(tmpId, "空"));
                tmpNode.setIsOpened(true);
                tmpNode.setLongNumber(tmpId);
                tmpIndexMap.put(tmpId, tmpNode);
            }
        });

        return tmpIndexMap;
    }


    public static TreeNode buildTree(List<DynamicObject> dataList, String idField , String pidField , final Map<String,String> nameMap, String rootId){
        TreeNode root = new TreeNode("","-1", "空节点");
        // 生成所有树节点的索引
        Map<String, TreeNode> tmpIndexMap = buildTreeMap(dataList, idField, pidField, nameMap, rootId);

        if(tmpIndexMap.get(rootId) != null){
            // 取出root节点
            root = buildNodeTree(tmpIndexMap,rootId);
            return root;
        }

        return buildNodeTree(tmpIndexMap,rootId);
    }

    /**
     * Links each node under the map entry for its parentid. A blank parentid, "0", or a parent
     * missing from the map leaves the node unattached. Returns the entry for rootId, or null if
     * there is none.
     */
    public static TreeNode buildNodeTree(final Map<String, TreeNode> tmpIndexMap, String rootId){
        // 采用迭代法，对节点进行追加;

        TreeNode root = null;
        Collection<TreeNode> nodeList = tmpIndexMap.values();
        for(TreeNode node: nodeList){
            String tmpId = node.getId();
            String tmpPid = node.getParentid();

            TreeNode tNode = tmpIndexMap.get(tmpId);

            if(StringUtil.isNotBlank(tmpPid) && !"0".equals(tmpPid)) {
                TreeNode pNode = tmpIndexMap.get(tmpPid);
                if(pNode != null) {
                    pNode.addChild(tNode);
                }
            }
        }

        root = tmpIndexMap.get(rootId);

        return root;
    }

    /**
     * Null gives null. Otherwise nodes down to level MAX_LEVEL+1 are written and deeper children
     * are dropped.
     */
    public static JSONObject convertToJsonObject(TreeNode treeNode) {
        if(treeNode == null) {
            return null;
        }
        return eachTreeNodeToJsonObject(treeNode,MAX_LEVEL + 1,0);
    }
    public static TreeNode convertJsonObjectToTreeNode(JSONObject jsonObject) {
        if(jsonObject == null) {
            return null;
        }
        return eachJsonObjectToTreeNode(jsonObject,MAX_LEVEL + 1,0);
    }
    private static TreeNode eachJsonObjectToTreeNode(JSONObject jsonObject,int maxLevel,int currentLevel) {
        if(currentLevel > maxLevel){
            return null;
        }
        TreeNode rootNode = new TreeNode();
        List<TreeNode> retObjList = new ArrayList<>();
        List<JSONObject> childrens = jsonObject.getObject("children",List.class);
        String type = jsonObject.getString("type");
        // data is read with getString, so it comes back as a String whatever its type was when
        // written.
        Object data = jsonObject.getString("data");
        String text = jsonObject.getString("text");
        String nodeId = jsonObject.getString("id");
        String parentid = jsonObject.getString("parentid");
        rootNode.setType(type);
        rootNode.setData(data);
        rootNode.setText(text);
        rootNode.setId(nodeId);
        rootNode.setParentid(parentid);
        if(childrens ==null || childrens.isEmpty()) {

            return rootNode;
        }
        for (JSONObject children : childrens) {
            TreeNode sonNode = eachJsonObjectToTreeNode(children,maxLevel,currentLevel + 1);
            if(sonNode == null) {
                continue;
            }
            retObjList.add(sonNode);
        }
        if(!retObjList.isEmpty()) {
            rootNode.addChildren(retObjList);
        }
        return rootNode;
    }
    private static JSONObject eachTreeNodeToJsonObject(TreeNode treeNode,int maxLevel,int currentLevel) {
        if(currentLevel > maxLevel){
            return null;
        }
        JSONObject retObject = new JSONObject();
        List<JSONObject> retObjList = new ArrayList<>();
        List<TreeNode> childrens = treeNode.getChildren();
        String type = treeNode.getType();
        Object data = treeNode.getData();
        String text = treeNode.getText();
        String nodeId = treeNode.getId();
        String parentid = treeNode.getParentid();
        // These keys match the ones read in eachJsonObjectToTreeNode, so a converted tree can be
        // read back.
        retObject.put("type",type);
        retObject.put("data",data);
        retObject.put("text",text);
        retObject.put("id",nodeId);
        retObject.put("parentid",parentid);
        if(childrens ==null || childrens.isEmpty()) {

            return retObject;
        }
        for (TreeNode children : childrens) {
            JSONObject sonObject = eachTreeNodeToJsonObject(children,maxLevel,currentLevel + 1);
            if(sonObject == null) {
                continue;
            }
            retObjList.add(sonObject);
        }
        // "children" is written only when at least one child survived the depth limit.
        if(!retObjList.isEmpty()) {
            retObject.put("children",retObjList);
        }
        return retObject;
    }

    static class  TreeNodeEachDto{
        private boolean flag;
        private List<String> treeNodeIdList;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<String> getTreeNodeIdList() {
            return treeNodeIdList;
        }

        public void setTreeNodeIdList(List<String> treeNodeIdList) {
            this.treeNodeIdList = treeNodeIdList;
        }
    }

    /**
     * A null parentid becomes a null key, which HashMap allows. Each list keeps input order, and
     * that order sets the sibling order in dfs.
     */
    private static Map<String, List<TreeNode>> flagTree(List<TreeNode> list) {

        // 按父节点id分组，用于快速查找每个节点的子节点
        Map<String, List<TreeNode>> tree = new HashMap<>();
        for (TreeNode node : list) {
            String parentId = node.getParentid();
            if (!tree.containsKey(parentId)) {
                tree.put(parentId, new ArrayList<>());
            }
            tree.get(parentId).add(node);
        }
        return tree;
    }

}
