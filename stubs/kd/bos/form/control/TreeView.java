// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.TreeView.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.tree.TreeNode;

/** A tree control: the root nodes it holds and the node shown. */
public class TreeView extends Control {

    private final List<TreeNode> nodes = new ArrayList<>();
    private String shownNodeId;

    public void deleteAllNodes() {
        nodes.clear();
    }

    public void addNode(TreeNode node) {
        nodes.add(node);
    }

    public void showNode(String nodeId) {
        shownNodeId = nodeId;
    }

    /** Focuses a node: nothing reads it in the stand-in. */
    public void focusNode(TreeNode node) {
    }

    public List<TreeNode> getNodes() {
        return nodes;
    }

    public String getShownNodeId() {
        return shownNodeId;
    }
}
