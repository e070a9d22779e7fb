/*
 * Recursive menu tree node: each node has an id, a business type code and a list of child nodes of
 * this same type. It is Serializable, and children stays null until set, so a leaf may carry null
 * rather than an empty list.
 */
package kd.eafc.common.dto.tree;

import java.io.Serializable;
import java.util.List;

/**
 * 整理页面左侧菜单树节点，由子类的 createMenuTree 构建，序列化后存入页面缓存并发送给前端树控件
 */
public class TidyMenuTreeMenuDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 节点id */
    private String id;
    /** 节点对应的业务类型编码 */
    private String busNum;
    /** 下级节点 */
    private List<TidyMenuTreeMenuDto> children;

    public TidyMenuTreeMenuDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this node's children.
     */
    public List<TidyMenuTreeMenuDto> getChildren() {
        return children;
    }

    public void setChildren(List<TidyMenuTreeMenuDto> children) {
        this.children = children;
    }
}
