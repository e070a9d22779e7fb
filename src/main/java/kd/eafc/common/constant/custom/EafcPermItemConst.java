/*
 * Adds five permission-item codes to those inherited from PermItemConst. Interface fields are
 * implicitly public, static and final.
 */
package kd.eafc.common.constant.custom;

import kd.bos.consts.PermItemConst;

public interface EafcPermItemConst extends PermItemConst {
    /** 归档利用-文件复印 */
    String EAFC_FILEFG01 = "EAFC_FILEFG01";
    /** 归档利用-文件归档 */
    String EAFC_FILEGD01 = "EAFC_FILEGD01";
    /** 归档利用-案卷复印 */
    String EAFC_VOLFG01 = "EAFC_VOLFG01";
    /** 归档利用-案卷归档 */
    String EAFC_VOLGD01 = "EAFC_VOLGD01";
    /** 归档收集-批量打印 */
    String EAFC_BATCHDY01 = "EAFC_BATCHDY01";
}
