/*
 * Holds fixed lookup tables for collected invoice data, mostly keyed by a long invoice-type id.
 * The data flows from an id through getInvoiceField to a map from source names to form field keys.
 * getIconUrl, getInvoiceMap and getAllMustField turn a type into an icon, a list key or the names
 * that must be filled in. getAllInvoiceField gathers every form key in one set, while encryptField
 * and encrypt decide on and apply masking of displayed values. Every getter builds a new
 * collection on each call, so the only state shared between calls is the private static MUST_INPUT
 * arrays.
 */
package kd.eafc.common.constant.collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.eafc.common.enums.InputInvoiceTypeEnum;

/**
 * @description: 各类型对应区域标识
 */
public class InvoiceCollectField {
	
	
	/**
	 * 图标映射关系
	 */
	protected static Map<Long, String> getIconMap() {
		// Builds a new 22-entry map on every call, so callers can change the result without
		// affecting later calls. It includes three ids that getInvoiceMap lacks.
		Map<Long, String> iconMap = new HashMap<>(19);
		// Each value is a complete CSS url("...") expression with a ?v=1.0 query, not a bare path.
		iconMap.put(961634333825754112L, "url(\"icons/pc/other/fpy_ptdzfp_56_56.png?v=1.0\")");
		iconMap.put(961639304377984000L, "url(\"icons/pc/other/fpy_zpdzfp_56_56.png?v=1.0\")");
		iconMap.put(961639799666521088L, "url(\"icons/pc/other/fpy_ptzzfp_56_56.png?v=1.0\")");
		iconMap.put(961640097369875456L, "url(\"icons/pc/other/fpy_zyzzfp_56_56.png?v=1.0\")");
		iconMap.put(961640365939504128L, "url(\"icons/pc/other/fpy_ptzzjp_56_56.png?v=1.0\")");
		iconMap.put(961640584051745792L, "url(\"icons/pc/other/fpy_tyjdzzfp_56_56.png?v=1.0\")");
		iconMap.put(961640786812744704L, "url(\"icons/pc/other/fpy_dsp_56_56.png?v=1.0\")");
		iconMap.put(961640926684439552L, "url(\"icons/pc/other/fpy_hcp_56_56.png?v=1.0\")");
		iconMap.put(961641064953820160L, "url(\"icons/pc/other/fpy_fjp_56_56.png?v=1.0\")");
		iconMap.put(961641254855173120L, "url(\"icons/pc/other/fpy_qt_56_56.png?v=1.0\")");
		iconMap.put(961641829533496320L, "url(\"icons/pc/other/fpy_jdcfp_56_56.png?v=1.0\")");
		iconMap.put(961641980209718272L, "url(\"icons/pc/other/fpy_esc_56_56.png?v=1.0\")");
		iconMap.put(961642274356212736L, "url(\"icons/pc/other/fpy_defp_56_56.png?v=1.0\")");
		iconMap.put(961642468384760832L, "url(\"icons/pc/other/fpy_txffp_56_56.png?v=1.0\")");
		iconMap.put(961642651029877760L, "url(\"icons/pc/other/fpy_kyfp_56_56.png?v=1.0\")");
		iconMap.put(961642798694589440L, "url(\"icons/pc/other/fpy_glgqf_56_56.png?v=1.0\")");
		iconMap.put(1153677132925255680L, "url(\"icons/pc/other/fpy_wszm_56_56.png?v=1.0\")");
		iconMap.put(961642939052733440L, "url(\"icons/pc/other/fpy_lcp_56_56.png?v=1.0\")");
		iconMap.put(1064297140039193600L, "url(\"icons/pc/other/fpy_tyjddzfp_56_56.png?v=1.0\")");
		// This key reuses the same icon as the key two lines up, and 46 and 47 likewise repeat
		// icons from 33 and 44. The same icon can therefore stand for more than one id.
		iconMap.put(961643098478273536L, "url(\"icons/pc/other/fpy_wszm_56_56.png?v=1.0\")");
		iconMap.put(1289853151331127296L, "url(\"icons/pc/other/fpy_hcp_56_56.png?v=1.0\")");
		iconMap.put(1289853364628262912L, "url(\"icons/pc/other/fpy_tyjddzfp_56_56.png?v=1.0\")");
		return iconMap;
    }
	 
	/**
	 * 发票类型对应列表标识
	 */
	public static Map<Long, String> getInvoiceMap() {
		// Returns a fresh 19-entry map from type id to a list key. Ids handled only by getIconMap
		// or getInvoiceField, such as 961643098478273536L, give null from get here.
		Map<Long, String> invoiceMap = new HashMap<>(19);
		invoiceMap.put(961634333825754112L, "ele_ordinary_list");
		invoiceMap.put(961639304377984000L, "ele_special_list");
		invoiceMap.put(961639799666521088L, "ordinary_list");
		invoiceMap.put(961640097369875456L, "special_list");
		invoiceMap.put(961640365939504128L, "roll_ordinary_list");
		invoiceMap.put(961640584051745792L, "general_machine_list");
		invoiceMap.put(961640786812744704L, "taxi_list");
		invoiceMap.put(961640926684439552L, "train_list");
		invoiceMap.put(961641064953820160L, "air_list");
		invoiceMap.put(961641254855173120L, "other_list");
		invoiceMap.put(961641829533496320L, "motorvehicle_list");
		invoiceMap.put(961641980209718272L, "usedcar_list");
		invoiceMap.put(961642274356212736L, "quota_list");
		invoiceMap.put(961642468384760832L, "toll_list");
		invoiceMap.put(961642651029877760L, "highway_bus_list");
		invoiceMap.put(961642798694589440L, "road_bridge_list");
		invoiceMap.put(1153677132925255680L, "tax_paid_proof_list");
		invoiceMap.put(961642939052733440L, "boat_list");
		invoiceMap.put(1064297140039193600L, "general_ele_list");
		return invoiceMap;
	}
	
	/**
	  * 是否字段加密
	 */
	 public static final Boolean encryptField(String field,Boolean editFlag) {
		// A null field yields FALSE before editFlag is read, so a null editFlag is only safe in
		// that case. Otherwise unboxing a null editFlag throws NullPointerException. A true
		// editFlag turns masking off for every field name.
		if(field == null || editFlag) {
			return Boolean.FALSE;
		}
		// String switch matching is exact and case-sensitive. Only these four literal names return
		// TRUE, and a name with a prefix or any other spelling, such as "eafc_buyeridno_13", falls
		// to FALSE.
		switch(field) {
			case "customeridentitynum_9" :
			case "customeridentitynum_10" :
			case "buyeridno_13" :
			case "saleridno_13" : return Boolean.TRUE;
			default : return Boolean.FALSE;
		}
	 }
	 /**
	  * 基于发票类型获取icon
	  * param: 发票类型
	  */
	public final static String getIconUrl(Long invoiceType) {
		// Rebuilds the whole icon map for each lookup. An unknown id gives null rather than a
		// default icon, and so does a null id, because HashMap.get accepts a null key.
		return getIconMap().get(invoiceType);
	 }
	
	 /**
	  * 基于发票类型获取对应字段名称映射
	  * param: 发票类型
	  */
	 public static final Map<String, String> getInvoiceField(Long invoiceType){
		// Each comparison unboxes the Long, so a null invoiceType throws NullPointerException on
		// this first test. Because every branch tests a different constant, the order of the chain
		// only affects speed, not the result. The getter number chosen does not always follow the
		// order of the ids.
		if(961634333825754112L == invoiceType) {
			return getInvoiceField1();
		}
		else if(961639304377984000L == invoiceType) {
			return getInvoiceField2();
		}
		else if(961639799666521088L == invoiceType) {
			return getInvoiceField3();
		}
		else if(961640097369875456L == invoiceType) {
			return getInvoiceField4();
		}
		else if(961640365939504128L == invoiceType) {
			return getInvoiceField5();
		}
		else if(961640584051745792L == invoiceType) {
			// This id, which getInvoiceMap labels general_machine_list, is routed to
			// getInvoiceField7. Number 6 has no getter.
			return getInvoiceField7();
		}
		else if(1064297140039193600L == invoiceType) {
			// Sits out of numeric order in the chain. It selects getInvoiceField23, which
			// getInvoiceMap labels general_ele_list.
			return getInvoiceField23();
		}
		else if(961640786812744704L == invoiceType) {
			return getInvoiceField8();
		}
		else if(961640926684439552L == invoiceType) {
			return getInvoiceField9();
		}
		else if(961641064953820160L == invoiceType) {
			return getInvoiceField10();
		}
		else if(961641254855173120L == invoiceType) {
			return getInvoiceField11();
		}
		else if(961641829533496320L == invoiceType) {
			return getInvoiceField12();
		}
		else if(961641980209718272L == invoiceType) {
			return getInvoiceField13();
		}
		else if(961642274356212736L == invoiceType) {
			return getInvoiceField14();
		}
		else if(961642468384760832L == invoiceType) {
			return getInvoiceField15();
		}
		else if(961642651029877760L == invoiceType) {
			return getInvoiceField16();
		}
		else if(961642798694589440L == invoiceType) {
			return getInvoiceField17();
		}
		else if(1153677132925255680L == invoiceType) {
			return getInvoiceField19();
		}
		else if(961642939052733440L == invoiceType) {
			return getInvoiceField20();
		}
		else if(961643098478273536L == invoiceType) {
			return getInvoiceField21();
		}
		else if(1289853151331127296L == invoiceType){
			return getInvoiceField24();
		}
		else if(1289853364628262912L == invoiceType){
			return getInvoiceField25();
		}
		else if(1376129501813207040L == invoiceType){
			// This id and the ones below it have no entry in getIconMap or getInvoiceMap. For them
			// only the field mapping exists, and getIconUrl returns null.
			return getInvoiceField26();
		}
		else if(1376129725579325440L == invoiceType){
			return getInvoiceField27();
		}
		else if(1508663424216008704L == invoiceType){
			return getInvoiceField30();
		}
		// 航空电子客票数字化协议
		else if(1715266493832248320L == invoiceType) {
			return getInvoiceField28();
		}
		// 铁路电子客票数字化协议
		else if(1715267177252499456L == invoiceType) {
			return getInvoiceField29();
		}
		// An unmatched id returns an empty, mutable HashMap rather than null. Callers can iterate
		// it without a null check, but they cannot tell an unknown type from one with no fields.
		return new HashMap<>(0);
	 }

	 /**
	  * 业务附件必填字段校验
	  */
	 private static final String[] MUST_INPUT_ARCHIVE = new String[]{"eafc_file_code", "eafc_file_sign", "eafc_storage_period"}; 
     public static Map<String,String> getInvoiceFieldArchive() {
		 // A LinkedHashMap keeps the 11 archive names in insertion order. Each key maps to itself,
		 // so code that reads keys and code that reads values see the same names.
		 Map<String, String> invoiceFieldArchive = new LinkedHashMap<>(11);
		 invoiceFieldArchive.put("eafc_file_code", "eafc_file_code");
		 invoiceFieldArchive.put("eafc_file_sign", "eafc_file_sign");
		 invoiceFieldArchive.put("eafc_subjectword", "eafc_subjectword");
		 invoiceFieldArchive.put("eafc_storage_period","eafc_storage_period");
		 invoiceFieldArchive.put("eafc_encrypt_type", "eafc_encrypt_type");
		 invoiceFieldArchive.put("eafc_entity_status", "eafc_entity_status");
		 invoiceFieldArchive.put("eafc_pagecount", "eafc_pagecount");
		 invoiceFieldArchive.put("eafc_open_log", "eafc_open_log");
		 invoiceFieldArchive.put("createtime", "createtime");
		 invoiceFieldArchive.put("eafc_duty_user", "eafc_duty_user");
		 invoiceFieldArchive.put("remark", "remark");
		 return invoiceFieldArchive;
     }
	 /**
	  * 普通电子发票
	  */
	private static final String[] MUST_INPUT_1 = new String[]{"invoice_code", "invoice_no", "invoice_date", "check_code",
			"invoice_amount", "total_amount", "buyer_name"}; 
	 public static Map<String, String> getInvoiceField1(){
		 // Keys are source-side names and values are form keys ending in _1. The LinkedHashMap
		 // keeps insertion order, so iteration follows the order of the put calls. Each call
		 // returns a new map.
		 Map<String, String> invoiceField1 = new LinkedHashMap<>(11);
		 invoiceField1.put("invoice_code", "eafc_invoicecode_1");
		 invoiceField1.put("invoice_no","eafc_invoiceno_1");
		 invoiceField1.put("total_amount", "eafc_totalamount_1");
		 invoiceField1.put("invoice_date", "eafc_invoicedate_1");
		 // The key is one string of comma-joined names. Nothing here splits it, so a lookup by
		 // "invoice_amount" alone misses this entry. By contrast, MUST_INPUT_1 lists
		 // invoice_amount as a bare name.
		 invoiceField1.put("invoice_amount,amount", "eafc_invoiceamount_1");
		 invoiceField1.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_1");
		 invoiceField1.put("saler_name", "eafc_salername_1");
		 invoiceField1.put("saler_tax_no", "eafc_salertaxno_1");
		 invoiceField1.put("buyer_name", "eafc_buyername_1");
		 invoiceField1.put("buyer_tax_no", "eafc_buyertaxno_1");
		 invoiceField1.put("check_code","eafc_checkcode_1");
		 return invoiceField1;
	 }
	 /**
	  * 增值税专用电子发票
	  */
	private static final String[] MUST_INPUT_2 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"invoice_amount", "total_amount", "buyer_name"}; 
	 /**
	  * Same source keys as getInvoiceField1 in the same order, but without check_code, and every
	  * value ends in _2.
	  */
	 public static Map<String,String> getInvoiceField2(){
		 Map<String, String> invoiceField2 = new LinkedHashMap<>(10);
		 invoiceField2.put("invoice_code", "eafc_invoicecode_2");
		 invoiceField2.put("invoice_no", "eafc_invoiceno_2");
		 invoiceField2.put("total_amount", "eafc_totalamount_2");
		 invoiceField2.put("invoice_date", "eafc_invoicedate_2");
		 invoiceField2.put("invoice_amount,amount", "eafc_invoiceamount_2");
		 invoiceField2.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_2");
		 invoiceField2.put("saler_name", "eafc_salername_2");
		 invoiceField2.put("saler_tax_no", "eafc_salertaxno_2");
		 invoiceField2.put("buyer_name", "eafc_buyername_2");
		 invoiceField2.put("buyer_tax_no", "eafc_buyertaxno_2");
		 return invoiceField2;
	 }
	 /**
	  * 普通纸质发票
	  */
	private static final String[] MUST_INPUT_3 = new String[]{"invoice_code", "invoice_no", "invoice_date", "check_code",
			"invoice_amount", "total_amount", "buyer_name"}; 
	 /**
	  * Same key set and order as getInvoiceField1, with check_code last, and values ending in _3.
	  */
	 public static Map<String,String> getInvoiceField3(){
		 Map<String, String> invoiceField3 = new LinkedHashMap<>(11);
		 invoiceField3.put("invoice_code", "eafc_invoicecode_3");
		 invoiceField3.put("invoice_no", "eafc_invoiceno_3");
		 invoiceField3.put("total_amount", "eafc_totalamount_3");
		 invoiceField3.put("invoice_date", "eafc_invoicedate_3");
		 invoiceField3.put("invoice_amount,amount", "eafc_invoiceamount_3");
		 invoiceField3.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_3");
		 invoiceField3.put("saler_name", "eafc_salername_3");
		 invoiceField3.put("saler_tax_no", "eafc_salertaxno_3");
		 invoiceField3.put("buyer_name", "eafc_buyername_3");
		 invoiceField3.put("buyer_tax_no", "eafc_buyertaxno_3");
		 invoiceField3.put("check_code", "eafc_checkcode_3");
		 return invoiceField3;
	 }
	 /**
	  * 增值税专用纸质发票
	  */
	private static final String[] MUST_INPUT_4 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"invoice_amount", "total_amount", "buyer_name"}; 
	 /**
	  * Mirrors getInvoiceField2 with values ending in _4. There is no check_code entry.
	  */
	 public static Map<String,String> getInvoiceField4(){
		 Map<String, String> invoiceField4 = new LinkedHashMap<>(10);
		 invoiceField4.put("invoice_code", "eafc_invoicecode_4");
		 invoiceField4.put("invoice_no", "eafc_invoiceno_4");
		 invoiceField4.put("total_amount", "eafc_totalamount_4");
		 invoiceField4.put("invoice_date", "eafc_invoicedate_4");
		 invoiceField4.put("invoice_amount,amount", "eafc_invoiceamount_4");
		 invoiceField4.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_4");
		 invoiceField4.put("saler_name", "eafc_salername_4");
		 invoiceField4.put("saler_tax_no", "eafc_salertaxno_4");
		 invoiceField4.put("buyer_name", "eafc_buyername_4");
		 invoiceField4.put("buyer_tax_no", "eafc_buyertaxno_4");
		 return invoiceField4;
	 }
	 /**
	  * 普通卷式发票
	  */
	private static final String[] MUST_INPUT_5 = new String[]{"invoice_code", "invoice_no", "invoice_date", "check_code",
			"total_amount", "buyer_name"}; 
	 /**
	  * Unlike groups 1 to 4, there is no invoice_amount key here, only the tax amount pair.
	  * MUST_INPUT_5 likewise leaves out invoice_amount.
	  */
	 public static Map<String,String> getInvoiceField5(){
		 Map<String, String> invoiceField5 = new LinkedHashMap<>(11);
		 invoiceField5.put("invoice_code", "eafc_invoicecode_5");
		 invoiceField5.put("invoice_no", "eafc_invoiceno_5");
		 invoiceField5.put("total_amount", "eafc_totalamount_5");
		 invoiceField5.put("invoice_date", "eafc_invoicedate_5");
		 invoiceField5.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_5");
		 invoiceField5.put("saler_name", "eafc_salername_5");
		 invoiceField5.put("saler_tax_no", "eafc_salertaxno_5");
		 invoiceField5.put("buyer_name", "eafc_buyername_5");
		 invoiceField5.put("buyer_tax_no", "eafc_buyertaxno_5");
		 invoiceField5.put("check_code", "eafc_checkcode_5");
		 return invoiceField5;
	 }
	 /**
	  * 通用机打纸质发票
	  */
	private static final String[] MUST_INPUT_7 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"total_amount", "buyer_name"}; 
	 /**
	  * Eight entries, none for any amount except total_amount, with values ending in _7.
	  */
	 public static Map<String,String> getInvoiceField7(){
		 Map<String, String> invoiceField7 = new LinkedHashMap<>(8);
		 invoiceField7.put("invoice_code", "eafc_invoicecode_7");
		 invoiceField7.put("invoice_no", "eafc_invoiceno_7");
		 invoiceField7.put("total_amount", "eafc_totalamount_7");
		 invoiceField7.put("invoice_date", "eafc_invoicedate_7");
		 invoiceField7.put("saler_name", "eafc_salername_7");
		 invoiceField7.put("saler_tax_no", "eafc_salertaxno_7");
		 invoiceField7.put("buyer_name", "eafc_buyername_7");
		 invoiceField7.put("buyer_tax_no", "eafc_buyertaxno_7");
		 return invoiceField7;
	 }
	 /**
	  * 通用机打电子发票
	  */
	private static final String[] MUST_INPUT_23 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"total_amount"}; 
	 /**
	  * Same eight source keys as getInvoiceField7, but with values ending in _23. Its required
	  * list, MUST_INPUT_23, drops buyer_name.
	  */
	 public static Map<String,String> getInvoiceField23(){
		 Map<String, String> invoiceField23 = new LinkedHashMap<>(8);
		 invoiceField23.put("invoice_code", "eafc_invoicecode_23");
		 invoiceField23.put("invoice_no", "eafc_invoiceno_23");
		 invoiceField23.put("total_amount", "eafc_totalamount_23");
		 invoiceField23.put("invoice_date", "eafc_invoicedate_23");
		 invoiceField23.put("saler_name", "eafc_salername_23");
		 invoiceField23.put("saler_tax_no", "eafc_salertaxno_23");
		 invoiceField23.put("buyer_name", "eafc_buyername_23");
		 invoiceField23.put("buyer_tax_no", "eafc_buyertaxno_23");
		 return invoiceField23;
	 }
	 /**
	  * 出租车发票
	  */
	private static final String[] MUST_INPUT_8 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"total_amount"}; 
	 /**
	  * Swaps party names for trip data (boarding and alighting times, mileage and place) alongside
	  * the four common keys.
	  */
	 public static Map<String,String> getInvoiceField8(){
		 Map<String, String> invoiceField8 = new LinkedHashMap<>(8);
		 invoiceField8.put("invoice_code", "eafc_invoicecode_8");
		 invoiceField8.put("invoice_no", "eafc_invoiceno_8");
		 invoiceField8.put("total_amount", "eafc_totalamount_8");
		 invoiceField8.put("invoice_date", "eafc_invoicedate_8");
		 invoiceField8.put("time_get_on", "eafc_timegeton_8");
		 invoiceField8.put("time_get_off", "eafc_timegetoff_8");
		 invoiceField8.put("mileage", "eafc_mileage_8");
		 invoiceField8.put("place", "eafc_place_8");
		 return invoiceField8;
	 }
	 /**
	  * 铁路电子客票电子发票
	  */
	private static final String[] MUST_INPUT_9 = new String[]{"train_num", "sequence_no", "invoice_date",
			"travel_date", "total_amount", "station_get_on", "station_get_off", "seat_grade"}; 
	 /**
	  * sequence_no comes first in iteration order even though MUST_INPUT_9 lists train_num first.
	  * There is no invoice_code key, and customer_identity_no maps to eafc_identitynum_9.
	  */
	 public static Map<String,String> getInvoiceField9(){
		 Map<String, String> invoiceField9 = new LinkedHashMap<>(10);
		 invoiceField9.put("sequence_no", "eafc_printingsequenceno_9");
		 invoiceField9.put("train_num", "eafc_trainnum_9");
		 invoiceField9.put("total_amount", "eafc_totalamount_9");
		 invoiceField9.put("invoice_date", "eafc_invoicedate_9");
		 invoiceField9.put("travel_date", "eafc_traveldate_9");
		 invoiceField9.put("station_get_on", "eafc_stationgeton_9");
		 invoiceField9.put("station_get_off", "eafc_stationgetoff_9");
		 invoiceField9.put("passenger_name", "eafc_passengername_9");
		 invoiceField9.put("customer_identity_no", "eafc_identitynum_9");
		 invoiceField9.put("seat_grade", "eafc_seat_9");
		 return invoiceField9;
	 }
	 /**
	  * 民航行程单
	  */
	private static final String[] MUST_INPUT_10 = new String[]{"eticket_no", "print_num", "invoice_date",
			"invoice_amount", "total_amount","other_amount", "place_of_departure", "destination",
			"seat_grade", "airport_construction_fee", "fuel_surcharge", "insurance_premium", "flight_num"}; 
	 public static Map<String,String> getInvoiceField10(){
		 Map<String, String> invoiceField10 = new LinkedHashMap<>(16);
		 // The ticket and print numbers take the place of invoice_code and invoice_no, so this
		 // group's entries do not line up with the code-and-number groups.
		 invoiceField10.put("eticket_no", "eafc_electricticketnum_10");
		 invoiceField10.put("print_num", "eafc_printnum_10");
		 invoiceField10.put("total_amount", "eafc_totalamount_10");
		 invoiceField10.put("invoice_date", "eafc_invoicedate_10");
		 invoiceField10.put("place_of_departure", "eafc_placeofdeparture_10");
		 invoiceField10.put("filling_unit", "eafc_fillingunit_10");
		 invoiceField10.put("destination", "eafc_destination_10");
		 // Another comma-joined key: both names are stored as one string that maps to
		 // eafc_customername_10.
		 invoiceField10.put("customer_name,passenger_name", "eafc_customername_10");
		 invoiceField10.put("customer_identity_no", "eafc_identitynum_10");
		 invoiceField10.put("seat_grade", "eafc_seatgrade_10");
		 invoiceField10.put("airport_construction_fee", "eafc_constructionfee_10");
		 invoiceField10.put("fuel_surcharge", "eafc_fuelsurcharge_10");
		 invoiceField10.put("invoice_amount", "eafc_invoiceamount_10");
		 invoiceField10.put("other_amount", "eafc_otheralltaxamount_10");
		 invoiceField10.put("insurance_premium", "eafc_insurancepremium_10");
		 invoiceField10.put("flight_num", "eafc_flightnum_10");
		 invoiceField10.put("international_flag", "eafc_internationalflag_10");
		 return invoiceField10;
	 }
	 /**
	  * 机动车发票
	  */
	private static final String[] MUST_INPUT_12 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"total_amount", "buyer_name", "invoice_amount"}; 
	 /**
	  * Follows the shape of getInvoiceField2 with values ending in _12. The only difference is the
	  * three-name tax key below.
	  */
	 public static Map<String,String> getInvoiceField12(){
		 Map<String, String> invoiceField12 = new LinkedHashMap<>(10);
		 invoiceField12.put("invoice_code", "eafc_invoicecode_12");
		 invoiceField12.put("invoice_no", "eafc_invoiceno_12");
		 invoiceField12.put("total_amount", "eafc_totalamount_12");
		 invoiceField12.put("invoice_date", "eafc_invoicedate_12");
		 invoiceField12.put("invoice_amount,amount","eafc_invoiceamount_12");
		 // The tax key joins three alternative source names in one string rather than two.
		 invoiceField12.put("total_tax_amount,tax_amount,tax_account", "eafc_totaltaxamount_12");
		 invoiceField12.put("saler_name", "eafc_salername_12");
		 invoiceField12.put("saler_tax_no", "eafc_salertaxno_12");
		 invoiceField12.put("buyer_name", "eafc_buyername_12");
		 invoiceField12.put("buyer_tax_no", "eafc_buyertaxno_12");
		 return invoiceField12;
	 }
	 /**
	  * 二手车发票
	  */
	private static final String[] MUST_INPUT_13 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"total_amount", "buyer_name"}; 
	 /**
	  * Uses identity-number keys for both parties in place of the plain tax-number keys. Its
	  * values eafc_buyeridno_13 and eafc_saleridno_13 differ from the names that encryptField
	  * matches.
	  */
	 public static Map<String,String> getInvoiceField13(){
		 Map<String, String> invoiceField13 = new LinkedHashMap<>(8);
		 invoiceField13.put("invoice_code", "eafc_invoicecode_13");
		 invoiceField13.put("invoice_no", "eafc_invoiceno_13");
		 invoiceField13.put("total_amount", "eafc_totalamount_13");
		 invoiceField13.put("invoice_date", "eafc_invoicedate_13");
		 invoiceField13.put("buyer_name", "eafc_buyername_13");
		 invoiceField13.put("buyer_id_no,buyer_tax_no", "eafc_buyeridno_13");
		 invoiceField13.put("saler_name", "eafc_salername_13");
		 invoiceField13.put("saler_id_no,saler_id_no,saler_tax_no", "eafc_saleridno_13");
		 return invoiceField13;
	 }
	 /**
	  * 定额发票
	  */
	private static final String[] MUST_INPUT_14 = new String[]{"invoice_code", "invoice_no", "total_amount"}; 
	 /**
	  * Only four entries, with no invoice_date key. MUST_INPUT_14 likewise does not require a
	  * date.
	  */
	 public static Map<String,String> getInvoiceField14(){
		 Map<String, String> invoiceField14 = new LinkedHashMap<>(4);
		 invoiceField14.put("invoice_code", "eafc_invoicecode_14");
		 invoiceField14.put("invoice_no", "eafc_invoiceno_14");
		 invoiceField14.put("total_amount", "eafc_totalamount_14");
		 invoiceField14.put("place", "eafc_place_14");
		 return invoiceField14;
	 }
	 /**
	  * 通行类费电子票据
	  */
	private static final String[] MUST_INPUT_15 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"check_code", "invoice_amount", "total_amount", "buyer_name"}; 
	 /**
	  * Same key set and order as getInvoiceField1, with values ending in _15.
	  */
	 public static Map<String,String> getInvoiceField15(){
		 Map<String, String> invoiceField15 = new LinkedHashMap<>(11);
		 invoiceField15.put("invoice_code", "eafc_invoicecode_15");
		 invoiceField15.put("invoice_no", "eafc_invoiceno_15");
		 invoiceField15.put("total_amount", "eafc_totalamount_15");
		 invoiceField15.put("invoice_date", "eafc_invoicedate_15");
		 invoiceField15.put("invoice_amount,amount", "eafc_invoiceamount_15");
		 invoiceField15.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_15");
		 invoiceField15.put("saler_name", "eafc_salername_15");
		 invoiceField15.put("saler_tax_no", "eafc_salertaxno_15");
		 invoiceField15.put("buyer_name", "eafc_buyername_15");
		 invoiceField15.put("buyer_tax_no", "eafc_buyertaxno_15");
		 invoiceField15.put("check_code", "eafc_checkcode_15");
		 return invoiceField15;
	 }
	 /**
	  * 客运汽车电子客票发票
	  */
	private static final String[] MUST_INPUT_16 = new String[]{"invoice_code", "invoice_no", "invoice_date",
			"station_get_on", "total_amount", "station_get_off"};
	 /**
	  * Mixes the code-and-number keys with trip fields such as station names, currency and time,
	  * for 11 entries.
	  */
	 public static Map<String,String> getInvoiceField16(){
		 Map<String, String> invoiceField16 = new LinkedHashMap<>(11);
		 invoiceField16.put("invoice_code", "eafc_invoicecode_16");
		 invoiceField16.put("invoice_no", "eafc_invoiceno_16");
		 invoiceField16.put("total_amount", "eafc_totalamount_16");
		 invoiceField16.put("invoice_date", "eafc_invoicedate_16");
		 invoiceField16.put("station_get_on", "eafc_stationgeton_16");
		 invoiceField16.put("station_get_off", "eafc_stationgetoff_16");
		 invoiceField16.put("passenger_name", "eafc_passengername_16");
		 invoiceField16.put("currency", "eafc_currency_16");
		 invoiceField16.put("time", "eafc_time_16");
		 invoiceField16.put("insurance_premium", "eafc_insurancepremium_16");
		 invoiceField16.put("customer_identity_no", "eafc_identitynum_16");
		 return invoiceField16;
	 }
	 /**
	  * 电子发票(过路过桥费)
	  */
	private static final String[] MUST_INPUT_17 = new String[]{"invoice_no", "invoice_date","total_amount"}; 
	 /**
	  * invoice_code is mapped here even though MUST_INPUT_17 does not require it. A mapped key is
	  * therefore not necessarily a required one.
	  */
	 public static Map<String,String> getInvoiceField17(){
		 Map<String, String> invoiceField17 = new LinkedHashMap<>(8);
		 invoiceField17.put("invoice_code", "eafc_invoicecode_17");
		 invoiceField17.put("invoice_no", "eafc_invoiceno_17");
		 invoiceField17.put("total_amount", "eafc_totalamount_17");
		 invoiceField17.put("invoice_date", "eafc_invoicedate_17");
		 invoiceField17.put("entrance", "eafc_entrance_17");
		 invoiceField17.put("exit", "eafc_exit_17");
		 // Both ftime and time are stored as one comma-joined key.
		 invoiceField17.put("ftime,time","eafc_time_17");
		 invoiceField17.put("place", "eafc_place_17");
		 return invoiceField17;
	 }
	 /**
	  * 完税证明
	  */
	private static final String[] MUST_INPUT_19 = new String[]{"buyer_tax_no", "tax_paid_proof_no", "invoice_date",
			"total_amount"}; 
	 /**
	  * There is no invoice code or number. tax_paid_proof_no and buyer_tax_no identify the
	  * document and are both required.
	  */
	 public static Map<String,String> getInvoiceField19(){
		 Map<String, String> invoiceField19 = new LinkedHashMap<>(5);
		 invoiceField19.put("buyer_tax_no", "eafc_buyertaxno_19");
		 invoiceField19.put("tax_paid_proof_no", "eafc_taxpaidproofno_19");
		 invoiceField19.put("total_amount", "eafc_totalamount_19");
		 invoiceField19.put("invoice_date", "eafc_invoicedate_19");
		 invoiceField19.put("tax_authority_name", "eafc_taxauthorityname_19");
		 return invoiceField19;
	 }
	 /**
	  * 船票类（港航附加费）
	  */
	private static final String[] MUST_INPUT_20 = new String[]{"invoice_code", "invoice_no", "invoice_date", 
			"total_amount", "station_get_on", "station_get_off"}; 
	 /**
	  * Eight entries that combine the code-and-number keys with boarding and alighting stations,
	  * passenger and currency.
	  */
	 public static Map<String,String> getInvoiceField20(){
		 Map<String, String> invoiceField20 = new LinkedHashMap<>(9);
		 invoiceField20.put("invoice_code", "eafc_invoicecode_20");
		 invoiceField20.put("invoice_no", "eafc_invoiceno_20");
		 invoiceField20.put("total_amount", "eafc_totalamount_20");
		 invoiceField20.put("invoice_date", "eafc_invoicedate_20");
		 invoiceField20.put("station_get_on", "eafc_stationgeton_20");
		 invoiceField20.put("station_get_off", "eafc_stationgetoff_20");
		 invoiceField20.put("passenger_name", "eafc_passengername_20");
		 invoiceField20.put("currency", "eafc_currency_20");
		 return invoiceField20;
	 }
	 /**
	  * 海关缴款书
	  */
	private static final String[] MUST_INPUT_21 = new String[]{"custom_declaration_no", "invoice_date",
			"total_amount"}; 
	 /**
	  * custom_declaration_no maps to eafc_invoiceno_21. The three dept values carry no _21 suffix,
	  * so they may overlap with keys used elsewhere.
	  */
	 public static Map<String,String> getInvoiceField21(){
		 Map<String, String> invoiceField21 = new LinkedHashMap<>(9);
		 invoiceField21.put("invoice_date", "eafc_invoicedate_21");
		 invoiceField21.put("custom_declaration_no", "eafc_invoiceno_21");
		 invoiceField21.put("total_amount", "eafc_totalamount_21");
		 invoiceField21.put("dept_name", "eafc_dept_name");
		 invoiceField21.put("dept_tax_no", "eafc_dept_tax_no");
		 invoiceField21.put("second_dept_name", "eafc_second_dept_name");
		 return invoiceField21;
	 }
	/**
	 * 火车票电子客票退票费发票
	 */
	private static final String[] MUST_INPUT_24 = new String[]{"number", "total_amount"};
	/**
	 * The smallest group: the source key "number" maps to eafc_invoiceno_24, and both entries are
	 * required.
	 */
	public static Map<String,String> getInvoiceField24(){
		Map<String, String> invoiceField24 = new LinkedHashMap<>(4);
		invoiceField24.put("number", "eafc_invoiceno_24");
		invoiceField24.put("total_amount", "eafc_totalamount_24");
		return invoiceField24;
	}
	/**
	 * 金融保险业发票
	 */
	private static final String[] MUST_INPUT_25 = new String[]{"invoice_code","invoice_no","total_amount","invoice_date"};
	/**
	 * Eight entries in insertion order. invoice_date comes second, before invoice_no.
	 */
	public static Map<String,String> getInvoiceField25(){
		Map<String, String> invoiceField25 = new LinkedHashMap<>(4);
		invoiceField25.put("invoice_code", "eafc_invoicecode_25");
		invoiceField25.put("invoice_date", "eafc_invoicedate_25");
		invoiceField25.put("invoice_no", "eafc_invoiceno_25");
		invoiceField25.put("total_amount", "eafc_totalamount_25");
		invoiceField25.put("invoicing_party_code", "eafc_invoicepartycode_25");
		invoiceField25.put("invoicing_party_name", "eafc_invoicepartyname_25");
		invoiceField25.put("payer_party_code", "eafc_payerpartycode_25");
		invoiceField25.put("payer_party_name", "eafc_payerpartyname_25");
		return invoiceField25;
	}

	/**
	 * 增值税普通发票（电子）
	 */
	private static final String[] MUST_INPUT_26 = new String[]{"invoice_amount","invoice_no","total_amount","invoice_date","buyer_name"};
	/**
	 * There is no invoice_code key. The last three keys already use the eafc_ form and map to the
	 * same name with _26 added.
	 */
	public static Map<String,String> getInvoiceField26(){
		Map<String, String> invoiceField26 = new LinkedHashMap<>(11);
		invoiceField26.put("invoice_no", "eafc_invoiceno_26");
		invoiceField26.put("total_amount", "eafc_totalamount_26");
		invoiceField26.put("invoice_date", "eafc_invoicedate_26");
		invoiceField26.put("invoice_amount,amount", "eafc_invoiceamount_26");
		invoiceField26.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_26");
		invoiceField26.put("saler_name", "eafc_salername_26");
		invoiceField26.put("saler_tax_no", "eafc_salertaxno_26");
		invoiceField26.put("buyer_name", "eafc_buyername_26");
		invoiceField26.put("buyer_tax_no", "eafc_buyertaxno_26");
		// The key here is itself an eafc_ name, so a caller matching source names must expect this
		// prefix in the keys.
		invoiceField26.put("eafc_tax_pdf_url", "eafc_tax_pdf_url_26");
		invoiceField26.put("eafc_tax_ofd_url", "eafc_tax_ofd_url_26");
		invoiceField26.put("eafc_tax_xml_url", "eafc_tax_xml_url_26");
		return invoiceField26;
	}

	/**
	 * 增值税专用发票（电子）
	 */
	private static final String[] MUST_INPUT_27 = new String[]{"invoice_amount","invoice_no","total_amount","invoice_date","buyer_name"};
	/**
	 * Same keys as getInvoiceField26 except that saler_tax_no comes before saler_name, with values
	 * ending in _27.
	 */
	public static Map<String,String> getInvoiceField27(){
		Map<String, String> invoiceField27 = new LinkedHashMap<>(10);
		invoiceField27.put("invoice_no", "eafc_invoiceno_27");
		invoiceField27.put("total_amount", "eafc_totalamount_27");
		invoiceField27.put("invoice_date", "eafc_invoicedate_27");
		invoiceField27.put("invoice_amount,amount", "eafc_invoiceamount_27");
		invoiceField27.put("total_tax_amount,tax_amount", "eafc_totaltaxamount_27");
		invoiceField27.put("saler_tax_no", "eafc_salertaxno_27");
		invoiceField27.put("saler_name", "eafc_salername_27");
		invoiceField27.put("buyer_name", "eafc_buyername_27");
		invoiceField27.put("buyer_tax_no", "eafc_buyertaxno_27");
		invoiceField27.put("eafc_tax_pdf_url", "eafc_tax_pdf_url_27");
		invoiceField27.put("eafc_tax_ofd_url", "eafc_tax_ofd_url_27");
		invoiceField27.put("eafc_tax_xml_url", "eafc_tax_xml_url_27");
		return invoiceField27;
	}
	 /**
	  * Builds 26 entries keyed by InputInvoiceTypeEnum codes rather than by the literal ids used
	  * above. Group 30 has no required list, so a lookup for its code returns null. Each call
	  * builds a new map.
	  */
	 public final static Map<Long,List<String>> getAllMustField(){
		 Map<Long,List<String>> mustMap = new HashMap<>(24);
		 // Arrays.asList returns a fixed-size view backed by the shared static array. add or
		 // remove throws UnsupportedOperationException, and set writes into MUST_INPUT_1 itself,
		 // which changes the result for every later caller.
		 mustMap.put(InputInvoiceTypeEnum.ORDINARY_ELECTRON.getCode(), Arrays.asList(MUST_INPUT_1));
		 mustMap.put(InputInvoiceTypeEnum.SPECIAL_ELECTRON.getCode(), Arrays.asList(MUST_INPUT_2));
		 mustMap.put(InputInvoiceTypeEnum.ORDINARY_PAPER.getCode(), Arrays.asList(MUST_INPUT_3));
		 mustMap.put(InputInvoiceTypeEnum.SPECIAL_PAPER.getCode(), Arrays.asList(MUST_INPUT_4));
		 mustMap.put(InputInvoiceTypeEnum.ORDINARY_ROLL.getCode(), Arrays.asList(MUST_INPUT_5));
		 mustMap.put(InputInvoiceTypeEnum.GENERAL_PAPER.getCode(), Arrays.asList(MUST_INPUT_7));
		 mustMap.put(InputInvoiceTypeEnum.TAXI_INVOICE.getCode(), Arrays.asList(MUST_INPUT_8));
		 mustMap.put(InputInvoiceTypeEnum.TRAIN_INVOICE.getCode(), Arrays.asList(MUST_INPUT_9));
		 mustMap.put(InputInvoiceTypeEnum.AIR_INVOICE.getCode(), Arrays.asList(MUST_INPUT_10));
		 // MUST_INPUT_11 is declared further down, but static fields are initialised when the
		 // class loads, before any static method call, so the reference sees the filled array.
		 mustMap.put(InputInvoiceTypeEnum.OTHER_INVOICE.getCode(), Arrays.asList(MUST_INPUT_11));
		 mustMap.put(InputInvoiceTypeEnum.MOTOR_INVOICE.getCode(), Arrays.asList(MUST_INPUT_12));
		 mustMap.put(InputInvoiceTypeEnum.USEDCAR_INVOICE.getCode(), Arrays.asList(MUST_INPUT_13));
		 mustMap.put(InputInvoiceTypeEnum.QUOTA_INVOICE.getCode(), Arrays.asList(MUST_INPUT_14));
		 mustMap.put(InputInvoiceTypeEnum.TOLL_ELECTRON.getCode(), Arrays.asList(MUST_INPUT_15));
		 mustMap.put(InputInvoiceTypeEnum.TRANSPORT_INVOICE.getCode(), Arrays.asList(MUST_INPUT_16));
		 mustMap.put(InputInvoiceTypeEnum.ROAD_BRIDGE.getCode(), Arrays.asList(MUST_INPUT_17));
		 mustMap.put(InputInvoiceTypeEnum.TAX_PROOF.getCode(), Arrays.asList(MUST_INPUT_19));
		 mustMap.put(InputInvoiceTypeEnum.BOAT_INVOICE.getCode(), Arrays.asList(MUST_INPUT_20));
		 mustMap.put(InputInvoiceTypeEnum.HGJKS.getCode(), Arrays.asList(MUST_INPUT_21));
		 mustMap.put(InputInvoiceTypeEnum.GENERAL_ELECTRON.getCode(), Arrays.asList(MUST_INPUT_23));
		 mustMap.put(InputInvoiceTypeEnum.TRAIN_REFUND.getCode(), Arrays.asList(MUST_INPUT_24));
		 mustMap.put(InputInvoiceTypeEnum.FINANCIAL_INVOICE.getCode(), Arrays.asList(MUST_INPUT_25));
		 mustMap.put(InputInvoiceTypeEnum.ELECTRIC_ORDINARY.getCode(), Arrays.asList(MUST_INPUT_26));
		 mustMap.put(InputInvoiceTypeEnum.ELECTRIC_SPECIAL.getCode(), Arrays.asList(MUST_INPUT_27));
		 // MUST_INPUT_28 and MUST_INPUT_29 are also declared below this method, and they are ready
		 // for the same class-initialisation reason.
		 mustMap.put(InputInvoiceTypeEnum.AIR_ELE_INVOICE.getCode(), Arrays.asList(MUST_INPUT_28));
		 mustMap.put(InputInvoiceTypeEnum.RAILWAY_ELE_INVOICE.getCode(), Arrays.asList(MUST_INPUT_29));
		 return mustMap;
	}
	
	 /**
	  * 其他票据
	  */
	private static final String[] MUST_INPUT_11 = new String[]{"total_amount"}; 
	 /**
	  * Four keys, but only total_amount is required, through MUST_INPUT_11. This group maps
	  * free-form remark text.
	  */
	 public static Map<String,String> getInvoiceField11(){
		 Map<String, String> invoiceField11 = new LinkedHashMap<>(2);
		 invoiceField11.put("invoice_no", "eafc_invoiceno_11");
		 invoiceField11.put("invoice_code", "eafc_invoicecode_11");
		 invoiceField11.put("total_amount", "eafc_totalamount_11");
		 invoiceField11.put("remark", "eafc_remark_11");
		 return invoiceField11;
	 }

	 /**
	  * Builds all 27 group maps and keeps only their values, so it returns form keys, never source
	  * names. The HashSet drops duplicate values and has no order. A new getInvoiceFieldN must be
	  * added here as well as to the getInvoiceField chain, or its keys are left out.
	  */
	 public static final Set<String> getAllInvoiceField(){
		 Set<String> set = new HashSet<>();
		 set.addAll(getInvoiceField1().values());
		 set.addAll(getInvoiceField2().values());
		 set.addAll(getInvoiceField3().values());
		 set.addAll(getInvoiceField4().values());
		 set.addAll(getInvoiceField5().values());
		 set.addAll(getInvoiceField7().values());
		 set.addAll(getInvoiceField8().values());
		 set.addAll(getInvoiceField9().values());
		 set.addAll(getInvoiceField10().values());
		 set.addAll(getInvoiceField11().values());
		 set.addAll(getInvoiceField12().values());
		 set.addAll(getInvoiceField13().values());
		 set.addAll(getInvoiceField14().values());
		 set.addAll(getInvoiceField15().values());
		 set.addAll(getInvoiceField16().values());
		 set.addAll(getInvoiceField17().values());
		 set.addAll(getInvoiceField19().values());
		 set.addAll(getInvoiceField20().values());
		 set.addAll(getInvoiceField23().values());
		 set.addAll(getInvoiceField21().values());
		 set.addAll(getInvoiceField24().values());
		 set.addAll(getInvoiceField25().values());
		 set.addAll(getInvoiceField26().values());
		 set.addAll(getInvoiceField27().values());
		 set.addAll(getInvoiceField28().values());
		 set.addAll(getInvoiceField29().values());
		 set.addAll(getInvoiceField30().values());
		 return set;
	 }
	 /**
	  * 航空电子客票数字化协议
	  */
	private static final String[] MUST_INPUT_28 = new String[]{"invoice_no", "issue_date"};
	 /**
	  * Keys such as identity_num, origin_station and fuelsur_charge differ from the keys
	  * getInvoiceField10 uses for similar data, so the two groups cannot share lookup code by key.
	  */
	 public static Map<String,String> getInvoiceField28(){
		 Map<String, String> invoiceField28 = new LinkedHashMap<>(14);
		 invoiceField28.put("international_flag", "eafc_internationalflag_28");
		 invoiceField28.put("gp_order", "eafc_gporder_28");
		 invoiceField28.put("invoice_no", "eafc_invoiceno_28");
		 invoiceField28.put("customer_name", "eafc_customer_28");
		 invoiceField28.put("identity_num", "eafc_identity_28");
		 invoiceField28.put("origin_station", "eafc_origin_28");
		 invoiceField28.put("destination_station", "eafc_destination_28");
		 invoiceField28.put("flight_num", "eafc_flightnum_28");
		 invoiceField28.put("seat_grade", "eafc_seat_28");
		 invoiceField28.put("flight_date", "eafc_carriedate_28");
		 invoiceField28.put("invoice_amount", "eafc_invoiceamount_28");
		 invoiceField28.put("fuelsur_charge", "eafc_fuelsurcharge_28");
		 invoiceField28.put("tax_rate", "eafc_tax_rate_28");
		 invoiceField28.put("tax_amount", "eafc_taxamount_28");
		 invoiceField28.put("construction_fee", "eafc_construction_28");
		 invoiceField28.put("other_tax_fee", "eafc_other_tax_fee_28");
		 invoiceField28.put("total_amount", "eafc_totalamount_28");
		 invoiceField28.put("ticket_num", "eafc_ticketnum_28");
		 invoiceField28.put("insurance_fee", "eafc_insurance_28");
		 invoiceField28.put("issue_date", "eafc_issuedate_28");
		 invoiceField28.put("eafc_tax_pdf_url", "eafc_tax_pdf_url_28");
		 invoiceField28.put("eafc_tax_ofd_url", "eafc_tax_ofd_url_28");
		 invoiceField28.put("eafc_tax_xml_url", "eafc_tax_xml_url_28");
		 return invoiceField28;
	 }

	/**
	 * 铁路电子客票数字化协议
	 */
 	private static final String[] MUST_INPUT_29 = new String[]{"invoice_no"};
	 /**
	  * Both invoice_no and issue_date are mapped, but MUST_INPUT_29 requires only invoice_no. The
	  * value type_business_29 has no eafc_ prefix, unlike its neighbours.
	  */
	 public static Map<String,String> getInvoiceField29(){
		 Map<String, String> invoiceField29 = new LinkedHashMap<>(14);
		 invoiceField29.put("invoice_no", "eafc_invoiceno_29");
		 invoiceField29.put("issue_date", "eafc_issuedate_29");
		 invoiceField29.put("type_business", "type_business_29");
		 invoiceField29.put("origin_station", "eafc_origin_29");
		 invoiceField29.put("destination_station", "eafc_destination_29");
		 invoiceField29.put("train_num", "eafc_train_num_29");
		 invoiceField29.put("train_time", "eafc_train_time_29");
		 invoiceField29.put("seat_no", "eafc_seat_no_29");
		 invoiceField29.put("ticket_num", "eafc_ticket_num_29");
		 invoiceField29.put("identity_num", "eafc_identity_num_29");
		 invoiceField29.put("passenger_name", "eafc_passenger_name_29");
		 invoiceField29.put("invoice_amount", "eafc_invoice_amount_29");
		 invoiceField29.put("tax_rate", "eafc_tax_rate_29");
		 invoiceField29.put("tax_amount", "eafc_tax_amount_29");
		 invoiceField29.put("origin_invoice_no", "eafc_origin_invoiceno_29");
		 invoiceField29.put("buyer_name", "eafc_buyer_name_29");
		 invoiceField29.put("total_amount", "eafc_total_amount_29");
		 invoiceField29.put("eafc_tax_pdf_url", "eafc_tax_pdf_url_29");
		 invoiceField29.put("eafc_tax_ofd_url", "eafc_tax_ofd_url_29");
		 invoiceField29.put("eafc_tax_xml_url", "eafc_tax_xml_url_29");
		 return invoiceField29;
	 }


	/**
	 * Reached through the getInvoiceField chain and included in getAllInvoiceField, but it has no
	 * MUST_INPUT array and no entry in getAllMustField.
	 */
	public static Map<String, String> getInvoiceField30() {
		Map<String, String> invoiceField30 = new LinkedHashMap<>(9);
		invoiceField30.put("invoice_no", "eafc_invoiceno_30");
		invoiceField30.put("invoice_date", "eafc_invoicedate_30");
		invoiceField30.put("total_amount","eafc_totalamount_30");
		invoiceField30.put("saler_name", "eafc_salername_30");
		invoiceField30.put("buyer_name", "eafc_buyername_30");
		invoiceField30.put("order_no", "eafc_orderno_30");
		invoiceField30.put("due_date", "eafc_duedate_30");
		invoiceField30.put("currency_id","eafc_currencyid_30");
		return invoiceField30;
	}

	 /**
	  * 金额字段
	  */
	public final static List<String> getAmountField(){
		// Names here are camelCase, unlike the snake_case keys elsewhere in this class. The list
		// repeats invoiceAmount and otherTotalTaxAmount, so it holds 12 elements but 10 distinct
		// names, and membership tests matter more than its size.
		List<String> amountField = new ArrayList<String>();
		amountField.add("invoiceAmount");
		amountField.add("amount");
		amountField.add("totalTaxAmount");
		amountField.add("taxAmount");
		amountField.add("totalAmount");
		amountField.add("invoiceAmount");
		amountField.add("taxAccount");
		amountField.add("airportConstructionFee");
		amountField.add("fuelSurcharge");
		amountField.add("otherTotalTaxAmount");
		amountField.add("insurancePremium");
		amountField.add("otherTotalTaxAmount");
		return amountField;
	 }
	 
	
	/**
	  * 字段值显示加密样式（中间部分替换为*）
	  */
	public static Object encrypt(Object value) {
		// Anything other than a String is returned untouched, including null, because a null value
		// fails instanceof.
		if(!(value instanceof String)) {
			return value;
		}
		String str = (String) value;
		int length = str.length();
		// Strings of four characters or fewer fall through and are returned as they are. From 5 to
		// 12 characters, a third of the length stays visible at each end.
		if(length > 4 && length <= 12) {
			int avg = length/3;
			if(avg > 0) {
				// The pattern covers the whole string: avg characters, then length minus 2*avg,
				// then avg. For "abcdefgh", length 8 gives avg 2 and a middle of 4, so the result
				// is "ab****gh". For length 5, avg 1 gives "a****e". The mask is always four
				// stars, whatever the middle length.
				return str.replaceAll("(.{"+avg+"}).{"+(str.length()-avg*2)+"}(.{"+avg+"})", "$1****$2");
			}
		} else if(length > 12) {
			// Keeps the first length minus 12 characters and the last 4, and replaces the 8 in
			// between with six stars. An 18-character value keeps 6 and 4 and becomes 16
			// characters long.
			return str.replaceAll("(.{"+(length-12)+"}).{8}(.{4})", "$1******$2");
		}
		// Reached only when the 5-to-12 branch does not return, which includes strings of four
		// characters or fewer.
		return value;
	}

}
