package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Description:预归档关联归档任务调度表常量 <br>
 */
public class FpyRelationTaskConstant {
	/**
	 * 表单标识
	 */
	public static final String FORMBILLID = "fpy_relation_task";
	/**
	 * 获取DT
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("fpy_relation_task");

	/**
	 * 字段: ID ; 标识: id; 值类型: Long
	 */
	public static final String ID = "id";
	/**
	 * 表单标识: 预归档关联归档任务调度表 ; 标识：fpy_relation_task
	 */
	public static final String TABLE_NAME = "tk_fpy_relation_task";
	/**
	 * 字段: 任务编号 ; 标识: fpy_task_no; 值类型: String
	 */
	public static final String FPY_TASK_NO = "fpy_task_no";
	/**
	 * 字段: 关联源 ; 标识: fpy_source; 值类型: String
	 */
	public static final String FPY_SOURCE = "fpy_source";
	/**
	 * 字段: 关联目标 ; 标识: fpy_targets; 值类型: String
	 */
	public static final String FPY_TARGETS = "fpy_targets";
	/**
	 * 字段: 任务进度 ; 标识: fpy_progress; 值类型: String
	 */
	public static final String FPY_PROGRESS = "fpy_progress";
	/**
	 * 字段: 开始时间 ; 标识: fpy_start_time; 值类型: Timestamp
	 */
	public static final String FPY_START_TIME = "fpy_start_time";
	/**
	 * 字段: 结束时间 ; 标识: fpy_end_time; 值类型: Timestamp
	 */
	public static final String FPY_END_TIME = "fpy_end_time";
	/**
	 * 字段: 执行结果 ; 标识: fpy_result_desc; 值类型: String
	 */
	public static final String FPY_RESULT_DESC = "fpy_result_desc";

	/**
	 * 所有字段，以逗号分割
	 */
	public static final String ALLPROPERTY = "id,fpy_task_no,fpy_source,fpy_targets,fpy_progress,fpy_start_time,fpy_end_time,fpy_result_desc";
	/**
	 * 主表属性字符串
	 */
	public static final String HEADPROPERTY = "id,fpy_task_no,fpy_source,fpy_targets,fpy_progress,fpy_start_time,fpy_end_time,fpy_result_desc";

	/**
	 * 预归档关联归档任务调度表：任务状态 的枚举常量
	 */
	public static enum FpyStatus {
		/** 关联中 */
		VAR_1("关联中", "1"),
		/** 关联完成 */
		VAR_2("关联完成", "2"),
		/** 关联异常 */
		VAR_3("关联异常", "3");

		private String name;

		/**
		 * Task state codes "1" to "3": running, finished, or error.
		 */
		private String value;

		private FpyStatus(String _name, String _value) {
			this.name = _name;
			this.value = _value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * @param _value
		 *            找到对应的枚举，则返回枚举 没有找到返回空
		 * @return
		 */
		public static FpyStatus getEnumByValue(String _value) {
			// Only an exact string match on one of the three codes returns a constant.
			FpyStatus[] tmpEnums = FpyStatus.values();
			for (FpyStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			// A null or unknown code returns null, so callers must check before reading the task
			// state.
			return null;
		}
	}

}
