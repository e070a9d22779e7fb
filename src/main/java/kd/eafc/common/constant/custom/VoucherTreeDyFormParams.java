package kd.eafc.common.constant.custom;

/**
 * @ClassName VoucherTreeDyFormParams
 * @Description 档案录入页面参数对象
 **/
public class VoucherTreeDyFormParams {
}
