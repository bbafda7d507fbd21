/*
 * Creates platform tree nodes, each with a fresh random UUID as its id, so nodes with equal text
 * stay distinct; the second form calls the supplier once, at creation, and stores what it returns
 * as the node's data.
 */
package kd.scmc.scmdi.form.common.utils;

import java.util.UUID;
import java.util.function.Supplier;

import kd.bos.entity.tree.TreeNode;

public class TreeUtils {

    // 新建带新 id 的树节点
    public static TreeNode of(String text) {
        return new TreeNode(UUID.randomUUID().toString(), text);
    }

    // 节点数据取自 supplier
    public static TreeNode of(String text, Supplier<?> data) {
        TreeNode node = of(text);
        node.setData(data.get());
        return node;
    }
}
