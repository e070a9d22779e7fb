/*
 * Two keys for the box-handling page's id and name, each value equal to its constant name.
 */
package kd.eafc.common.constant.collect;

public class FormVolumeConstant {

    public final static String FORM_DEAL_VOLUME_ID = "FORM_DEAL_VOLUME_ID";// 处理卷盒生成页面ID
    public final static String FORM_DEAL_PAGE_NAME = "FORM_DEAL_PAGE_NAME";// 处理卷盒生成页面标识
}
