/*
 * Holds the property keys of the bos_org entity as string constants, a cached entity type for it,
 * and small enums that pair a code with a display name. The keys are joined into two
 * comma-separated property lists: one also includes entry sub-properties written as entry.field,
 * and the other holds header keys only. Each enum maps a code back to its constant with a linear
 * scan and returns null when nothing matches. The only state built at run time is DT, fetched from
 * the metadata cache when the class is initialized.
 */
package kd.eafc.common.constant.bos;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class BosOrgConstant  {	
	/**
	 * Entity key passed to the metadata cache for DT; the property constants below are keys within
	 * this entity.
	 */
	public static final String FORMBILLID = "bos_org";
	/**
	 * Resolved once during class initialization and shared by every caller. The String fields are
	 * compile-time constants, so reading them does not initialize the class; first use of DT does.
	 * If the lookup throws, class initialization fails and later uses of the class fail too.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

	
	
	public static final String ID = "id";  //主键
		
	/**
	 * A database table name rather than a property key, so it appears in neither ALLPROPERTY nor
	 * HEADPROPERTY.
	 */
	public static final String TABLE_NAME = "t_ORG_ORG";  //表名	
	
	public static final String NUMBER = "number";  //编码
	
	public static final String NAME = "name";  //名称
	
	public static final String STATUS = "status";  //状态
	
	public static final String ENABLE = "enable";  //禁用判断
	
	public static final String CREATETIME = "createtime";  //创建时间
	
	public static final String MODIFYTIME = "modifytime";  //最后修改时间
	
	public static final String MASTERID = "masterid";  //主数据版本
	
	public static final String DISABLER = "disabler";  //禁用人
	
	public static final String DISABLEDATE = "disabledate";  //禁用日期
	
	public static final String FISADMINISTRATIVE = "fisadministrative";  //是否行政组织
	
	public static final String FISCONTROLUNIT = "fiscontrolunit";  //是否管控单元
	
	public static final String FISBUDGET = "fisbudget";  //是否预算组织
	
	public static final String FISSCC = "fisscc";  //是否供应链组织
	
	public static final String FISHR = "fishr";  //是否人力资源组织
	
	public static final String FISACCOUNTING = "fisaccounting";  //是否账务组织
	
	public static final String FISASSET = "fisasset";  //是否资产组织
	
	public static final String FISBANKROLL = "fisbankroll";  //是否资金组织
	
	public static final String FISSETTLEMENT = "fissettlement";  //是否结算组织
	
	public static final String FISQC = "fisqc";  //是否质量组织
	
	public static final String FISINVENTORY = "fisinventory";  //是否库存组织
	
	public static final String FISPRODUCE = "fisproduce";  //是否生产组织
	
	public static final String FISSALE = "fissale";  //是否销售组织
	
	public static final String FISPURCHASE = "fispurchase";  //是否采购组织
	
	public static final String FCOMMENT = "fcomment";  //说明
	
	public static final String FYZJORGID = "fyzjorgid";  //源系统组织ID
	
	public static final String FYZJIMORTED = "fyzjimorted";  //是否集团导入
	
	public static final String SIMPLENAME = "simplename";  //组织简称
	
	public static final String ORGPATTERN = "orgpattern";  //组织类型
	
	public static final String CREATOR = "creator";  //创建人
	
	public static final String MODIFIER = "modifier";  //修改人
	
	public static final String STARTDATE = "startdate";  //生效时间
	
	public static final String ENDDATE = "enddate";  //失效时间
	
	public static final String UNIFORMSOCIALCREDITCODE = "uniformsocialcreditcode";  //统一社会信用代码
	
	public static final String FFIRMNAME = "ffirmname";  //企业名称
	
	public static final String FFIRMTYPE = "ffirmtype";  //企业类型
	
	public static final String FREPRESENTATIVE = "frepresentative";  //法人代表
	
	public static final String FADDRESS = "faddress";  //注册地址
	
	public static final String REGISTEREDCAPITAL = "registeredcapital";  //注册资本
	
	public static final String ESTABLISHMENTDATE = "establishmentdate";  //成立日期
	
	public static final String BUSINESSTERM = "businessterm";  //营业期限
	
	public static final String FBIZSCOPE = "fbizscope";  //经营范围
	
	public static final String FTAXREGNUM = "ftaxregnum";  //企业登记（税务登记）号
	
	public static final String PHONE = "phone";  //银行联系电话
	
	public static final String DEPOSITBANK = "depositbank";  //开户银行
	
	public static final String BANKACCOUNT = "bankaccount";  //银行账号
	
	public static final String COUNTRY = "country";  //国家
	
	public static final String CITY = "city";  //城市
	
	public static final String TIMEZONE = "timezone";  //时区
	
	public static final String POSTCODE = "postcode";  //邮编
	
	public static final String CONTACTPHONE = "contactphone";  //联系电话
	
	public static final String CONTACTADDRESS = "contactaddress";  //联系地址
	
	public static final String FISPLAN = "fisplan";  //是否计划组织
	
	public static final String FISPROJECT = "fisproject";  //是否项目组织
	
	public static final String FISPRESETBIZ1 = "fispresetbiz1";  //设置业务模式类型：自定义组织1模式
	
	public static final String FISPRESETBIZ2 = "fispresetbiz2";  //设置业务模式类型：自定义组织2模式
	
	public static final String FISPRESETBIZ3 = "fispresetbiz3";  //设置业务模式类型：自定义组织3模式
	
	public static final String FISPRESETBIZ4 = "fispresetbiz4";  //设置业务模式类型：自定义组织4模式
	
	public static final String FISPRESETBIZ5 = "fispresetbiz5";  //设置业务模式类型：自定义组织5模式
	
	public static final String FISPRESETBIZ6 = "fispresetbiz6";  //设置业务模式类型：自定义组织6模式
	
	public static final String FISPRESETBIZ7 = "fispresetbiz7";  //设置业务模式类型：自定义组织7模式
	
	public static final String FISPRESETBIZ8 = "fispresetbiz8";  //设置业务模式类型：自定义组织8模式
	
	public static final String FISPRESETBIZ9 = "fispresetbiz9";  //设置业务模式类型：自定义组织9模式
	
	public static final String FISPRESETBIZ10 = "fispresetbiz10";  //设置业务模式类型：自定义组织10模式
	
	public static final String ISBIZORG = "isbizorg";  //业务单元
	
	public static final String FISHROD = "fishrod";  //是否组织发展管理组织
	
	public static final String FISHROP = "fishrop";  //是否发展规划执行组织
	
	public static final String FISHRBG = "fishrbg";  //是否预算组织
	
	public static final String FISHRTR = "fishrtr";  //是否人才管理组织
	
	public static final String FISHRPA = "fishrpa";  //是否绩效考核组织
	
	public static final String FISHRWT = "fishrwt";  //是否工作时间管理组织
	
	public static final String FISHRCMP = "fishrcmp";  //是否薪酬福利管理组织
	
	public static final String FISHRBS = "fishrbs";  //是否员工服务管理组织
	
	public static final String FISHRPAY = "fishrpay";  //是否薪酬发放组织
	
	public static final String FISHRTAX = "fishrtax";  //是否个税扣缴组织
	
	public static final String FISHRSI = "fishrsi";  //是否五险一金管理组织
	
	public static final String FISHRLTI = "fishrlti";  //是否中长期激励组织
	
	public static final String FISHRBM = "fishrbm";  //是否福利档案组织
	
	public static final String FISHRTD = "fishrtd";  //是否培训发展组织
	
	public static final String FISHRTL = "fishrtl";  //是否劳务人员管理组织
	
	public static final String FISHRIP = "fishrip";  //是否内退人员管理组织
	
	public static final String FISHRSSC = "fishrssc";  //是否人力共享服务中心
	
	public static final String ORGBIZFUNCTION = "orgbizfunction";  //组织职能
	
	/**
	 * Entry key. On its own it is not a selectable field; ALLPROPERTY joins it with a dot to a
	 * sub-property, giving structure.id and structure.fullname.
	 */
	public static final String ENTRYENTITYID_STRUCTURE = "structure";
	public static final String STRUCTURE_FULLNAME = "fullname";
	/**
	 * In both property lists, parent follows orgbizfunction. In ALLPROPERTY the two structure
	 * entry paths sit between them.
	 */
	public static final String PARENT = "parent";  //父级上级组织

	public static final String FISHRLC = "fishrlc";  //是否人力资源结算中心

	public static final String FISHRAB = "fishrab";  //是否人力资源年金组织

	public static final String FISTAX = "fistax";  //含增值税开票业务
	
	public static final String TAXPAYERTYPE = "taxpayertype";  //纳税人类型


	/**
	 * A second entry key used the same way as structure. The $ is a literal character in the key,
	 * so ALLPROPERTY selects name$version.id and name$version.name$version$name.
	 */
	public static final String ENTRYENTITYID_NAME$VERSION = "name$version";
	public static final String NAME$VERSION_NAME$VERSION$NAME = "name$version$name";
	/**
	 * A comma-separated list with no spaces that starts id,number,name,status. It holds the same
	 * header keys in the same order as HEADPROPERTY, plus four entry paths: structure.id and
	 * structure.fullname after orgbizfunction, and the two name$version paths at the end. A new
	 * header property has to be added to both lists to keep them aligned. Because it is built only
	 * from constants, it is itself a compile-time constant.
	 */
	public static final String ALLPROPERTY = ID+","+NUMBER+","+NAME+","+STATUS+","+ENABLE+","+CREATETIME+","+MODIFYTIME+","+MASTERID+","+DISABLER+","+DISABLEDATE+","+FISADMINISTRATIVE+","+FISCONTROLUNIT+","+FISBUDGET+","+FISSCC+","+FISHR+","+FISACCOUNTING+","+FISASSET+","+FISBANKROLL+","+FISSETTLEMENT+","+FISQC+","+FISINVENTORY+","+FISPRODUCE+","+FISSALE+","+FISPURCHASE+","+FCOMMENT+","+FYZJORGID+","+FYZJIMORTED+","+SIMPLENAME+","+ORGPATTERN+","+CREATOR+","+MODIFIER+","+STARTDATE+","+ENDDATE+","+UNIFORMSOCIALCREDITCODE+","+FFIRMNAME+","+FFIRMTYPE+","+FREPRESENTATIVE+","+FADDRESS+","+REGISTEREDCAPITAL+","+ESTABLISHMENTDATE+","+BUSINESSTERM+","+FBIZSCOPE+","+FTAXREGNUM+","+PHONE+","+DEPOSITBANK+","+BANKACCOUNT+","+COUNTRY+","+CITY+","+TIMEZONE+","+POSTCODE+","+CONTACTPHONE+","+CONTACTADDRESS+","+FISPLAN+","+FISPROJECT+","+FISPRESETBIZ1+","+FISPRESETBIZ2+","+FISPRESETBIZ3+","+FISPRESETBIZ4+","+FISPRESETBIZ5+","+FISPRESETBIZ6+","+FISPRESETBIZ7+","+FISPRESETBIZ8+","+FISPRESETBIZ9+","+FISPRESETBIZ10+","+ISBIZORG+","+FISHROD+","+FISHROP+","+FISHRBG+","+FISHRTR+","+FISHRPA+","+FISHRWT+","+FISHRCMP+","+FISHRBS+","+FISHRPAY+","+FISHRTAX+","+FISHRSI+","+FISHRLTI+","+FISHRBM+","+FISHRTD+","+FISHRTL+","+FISHRIP+","+FISHRSSC+","+ORGBIZFUNCTION+","+ENTRYENTITYID_STRUCTURE+"."+ID+","+ENTRYENTITYID_STRUCTURE+"."+STRUCTURE_FULLNAME+","+PARENT+","+FISHRLC+","+FISHRAB+","+FISTAX+","+TAXPAYERTYPE+","+ENTRYENTITYID_NAME$VERSION+"."+ID+","+ENTRYENTITYID_NAME$VERSION+"."+NAME$VERSION_NAME$VERSION$NAME;
	/**
	 * The header-only list: ALLPROPERTY with the structure.* and name$version.* paths removed, so
	 * it ends at taxpayertype. TABLE_NAME is not in it.
	 */
	public static final String HEADPROPERTY = ID+","+NUMBER+","+NAME+","+STATUS+","+ENABLE+","+CREATETIME+","+MODIFYTIME+","+MASTERID+","+DISABLER+","+DISABLEDATE+","+FISADMINISTRATIVE+","+FISCONTROLUNIT+","+FISBUDGET+","+FISSCC+","+FISHR+","+FISACCOUNTING+","+FISASSET+","+FISBANKROLL+","+FISSETTLEMENT+","+FISQC+","+FISINVENTORY+","+FISPRODUCE+","+FISSALE+","+FISPURCHASE+","+FCOMMENT+","+FYZJORGID+","+FYZJIMORTED+","+SIMPLENAME+","+ORGPATTERN+","+CREATOR+","+MODIFIER+","+STARTDATE+","+ENDDATE+","+UNIFORMSOCIALCREDITCODE+","+FFIRMNAME+","+FFIRMTYPE+","+FREPRESENTATIVE+","+FADDRESS+","+REGISTEREDCAPITAL+","+ESTABLISHMENTDATE+","+BUSINESSTERM+","+FBIZSCOPE+","+FTAXREGNUM+","+PHONE+","+DEPOSITBANK+","+BANKACCOUNT+","+COUNTRY+","+CITY+","+TIMEZONE+","+POSTCODE+","+CONTACTPHONE+","+CONTACTADDRESS+","+FISPLAN+","+FISPROJECT+","+FISPRESETBIZ1+","+FISPRESETBIZ2+","+FISPRESETBIZ3+","+FISPRESETBIZ4+","+FISPRESETBIZ5+","+FISPRESETBIZ6+","+FISPRESETBIZ7+","+FISPRESETBIZ8+","+FISPRESETBIZ9+","+FISPRESETBIZ10+","+ISBIZORG+","+FISHROD+","+FISHROP+","+FISHRBG+","+FISHRTR+","+FISHRPA+","+FISHRWT+","+FISHRCMP+","+FISHRBS+","+FISHRPAY+","+FISHRTAX+","+FISHRSI+","+FISHRLTI+","+FISHRBM+","+FISHRTD+","+FISHRTL+","+FISHRIP+","+FISHRSSC+","+ORGBIZFUNCTION+","+PARENT+","+FISHRLC+","+FISHRAB+","+FISTAX+","+TAXPAYERTYPE;

	/**
	 * Pairs each code (A, B, C) with a display label. Viewstatus uses the same three codes.
	 */
	public enum Status {
		VAR_A("暂存", "A"),
				VAR_B("已提交", "B"),
				VAR_C("已审核", "C");

		// 成员变量
		private String name;
		private String value;

		// 构造方法
		private Status(String name, String value) {
			this.name = name;
			this.value = value;
		}

		// 普通方法
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}


		/**
		 * Walks values() in declaration order and returns the first constant whose code equals the
		 * argument. The match is case-sensitive: "B" gives VAR_B, while "b" gives null. A null
		 * argument also gives null, because the comparison calls equals on the stored code and
		 * never on the argument. Callers have to handle the null result.
		 */
		public static  Status getEnumByValue(String value){
			kd.eafc.common.constant.bos.BosOrgConstant.Status[] tmpEnums = kd.eafc.common.constant.bos.BosOrgConstant.Status.values();
			for (kd.eafc.common.constant.bos.BosOrgConstant.Status tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Code "0" or "1" with a label. Viewenable carries the same two codes and labels.
	 */
	public enum Enable {
		VAR_0("禁用", "0"),
				VAR_1("可用", "1");

		// 成员变量
		private String name;
		private String value;

		// 构造方法
		private Enable(String name, String value) {
			this.name = name;
			this.value = value;
		}

		// 普通方法
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}


		/**
		 * Same lookup as Status.getEnumByValue: "1" returns VAR_1, and any other string, or null,
		 * returns null.
		 */
		public static  Enable getEnumByValue(String value){
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Same codes and labels as Status, but a separate type, so a Viewstatus constant never equals
	 * a Status constant even when their codes match.
	 */
	public enum Viewstatus {
		VAR_A("暂存", "A"),
				VAR_B("已提交", "B"),
				VAR_C("已审核", "C");

		// 成员变量
		private String name;
		private String value;

		// 构造方法
		private Viewstatus(String name, String value) {
			this.name = name;
			this.value = value;
		}

		// 普通方法
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}


		/**
		 * Uses the Status lookup rule: an exact code match returns the constant, otherwise null;
		 * "C" gives VAR_C.
		 */
		public static  Viewstatus getEnumByValue(String value){
			kd.eafc.common.constant.bos.BosOrgConstant.Viewstatus[] tmpEnums = kd.eafc.common.constant.bos.BosOrgConstant.Viewstatus.values();
			for (kd.eafc.common.constant.bos.BosOrgConstant.Viewstatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Same codes as Enable, but a separate type, so converting between the two has to go through
	 * the code string.
	 */
	public enum Viewenable {
		VAR_0("禁用", "0"),
				VAR_1("可用", "1");

		// 成员变量
		private String name;
		private String value;

		// 构造方法
		private Viewenable(String name, String value) {
			this.name = name;
			this.value = value;
		}

		// 普通方法
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}


		/**
		 * Exact, case-sensitive code match. For example, "0" gives VAR_0, and "" or null gives
		 * null.
		 */
		public static Viewenable getEnumByValue(String value){
			kd.eafc.common.constant.bos.BosOrgConstant.Viewenable[] tmpEnums = kd.eafc.common.constant.bos.BosOrgConstant.Viewenable.values();
			for (kd.eafc.common.constant.bos.BosOrgConstant.Viewenable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Code values for the taxpayertype property, "1" and "2", each paired with a label.
	 */
	public enum Taxpayertype {
		VAR_1("一般纳税人","1"),
		VAR_2("小规模纳税人","2");

		private String name;
		private String value;

		Taxpayertype(String name,String value){
			this.name=name;
			this.value=value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Linear scan over both constants: "2" returns VAR_2, and "3", "", or null returns null.
		 */
		public static  Taxpayertype getEnumByValue(String value){
			Taxpayertype[] tmpEnums = Taxpayertype.values();
			for (Taxpayertype tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
