/*
 * Holds operation-type codes for handling documents and numbered inspection stages as public
 * static fields.
 */
package kd.eafc.common.constant.collect;

/**
 * 环节检验常量类
 *
 */

public class InspectConstant {

    /**
     * 处理单操作类型
     */
    public static String DEAL_OPERATE_HANDLE_ADD = "1";
    public static String DEAL_OPERATE_HANDLE_EDIT = "2";
    public static String DEAL_OPERATE_RELATED_MATCH = "3";

    /**
     * 检验环节
     */
    public static Integer INSPECT_LINK_RECEIVE = 1;
    /**
     * Stage codes follow receive's 1 in declared order, ending at 4.
     */
    public static Integer INSPECT_LINK_ARCHIVE = 2;
    public static Integer INSPECT_LINK_SAVE = 3;
    public static Integer INSPECT_LINK_TRANSFER = 4;
}
