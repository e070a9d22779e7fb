// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.TreeView.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.tree.TreeNode;

/** A tree control: the root nodes it holds, the node shown and the node focused. */
public class TreeView extends Control {

    private final List<TreeNode> nodes = new ArrayList<>();
    private String shownNodeId;
    private TreeNode focusNode;

    public void deleteAllNodes() {
        nodes.clear();
    }

    public void addNode(TreeNode node) {
        nodes.add(node);
    }

    public void showNode(String nodeId) {
        shownNodeId = nodeId;
    }

    public void focusNode(TreeNode node) {
        focusNode = node;
    }

    public List<TreeNode> getNodes() {
        return nodes;
    }

    public String getShownNodeId() {
        return shownNodeId;
    }

    public TreeNode getFocusNode() {
        return focusNode;
    }
}
