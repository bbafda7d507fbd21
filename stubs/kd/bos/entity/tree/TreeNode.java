// Stand-in for the host platform's kd.bos API.
package kd.bos.entity.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private final String id;
    private final String text;
    private Object data;
    private boolean isOpened;
    private boolean expend;
    private final List<TreeNode> children = new ArrayList<>();

    public TreeNode(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public void addChildren(List<TreeNode> nodes) {
        children.addAll(nodes);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public String getText() {
        return text;
    }

    public Object getData() {
        return data;
    }

    public List<TreeNode> getChildren() {
        return children;
    }
}
