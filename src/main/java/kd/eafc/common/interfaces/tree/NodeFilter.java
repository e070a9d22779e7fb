package kd.eafc.common.interfaces.tree;

import kd.bos.entity.tree.TreeNode;

/**
 * Returns true to keep the node and false to drop it.
 */
public interface NodeFilter {
    /**
     * 过滤树节点
     *
     * @param node 节点
     * @return 通过true，不通过false
     */
    boolean filter(TreeNode node);
}
