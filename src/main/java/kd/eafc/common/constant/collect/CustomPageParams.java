/*
 * Holds BATCH_NO, a string key shared as a custom page parameter.
 */
package kd.eafc.common.constant.collect;

public class CustomPageParams {
	public static final String BATCH_NO = "BATCH_NO";
}
