/*
 * Lists the files to export under one tree node. Callers add to the final, initially empty list
 * obtained through the getter.
 */
package kd.eafc.common.dto.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件树节点数据: 该节点下要导出的文件
 */
public class TreeNodeDataDto {

    private final List<NodeFileInfo> fileInfoList = new ArrayList<>();

    public List<NodeFileInfo> getFileInfoList() {
        return fileInfoList;
    }
}
