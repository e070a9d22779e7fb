/*
 * Catalogues the supported input invoice kinds, pairing each with a Long code, a short numeric
 * type string, a display name, a header model class and up to two item model classes, and offers
 * static lookups between these keys. getByType and getByCode scan values() by one key.
 * getInvoiceTypeByAwsType turns a type string, or failing that a code written in digits, into a
 * code, and getInvoiceType(String) chains it with getInvoiceType(Long) to reach the constant.
 * getEntity maps a code to an entity key string, while getPaperTypes, canGeneratePdf,
 * getDetialType and isVatInvoiceType each answer a membership question over a hand-listed subset
 * of constants. All state is per-constant data set only by the constructors, so no call order is
 * needed.
 */
package kd.eafc.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.utils.StringUtils;
import kd.eafc.common.model.invoice.type.AirInvoice;
import kd.eafc.common.model.invoice.type.AirTransportInvoice;
import kd.eafc.common.model.invoice.type.AllInvoice;
import kd.eafc.common.model.invoice.type.CustomInvoice;
import kd.eafc.common.model.invoice.type.ElectricInvoice;
import kd.eafc.common.model.invoice.type.FinancialInvoice;
import kd.eafc.common.model.invoice.type.GeneralInvoice;
import kd.eafc.common.model.invoice.type.MotorInvoice;
import kd.eafc.common.model.invoice.type.OrdinaryInvoice;
import kd.eafc.common.model.invoice.type.OtherInvoice;
import kd.eafc.common.model.invoice.type.QuotaInvoice;
import kd.eafc.common.model.invoice.type.RailwayInvoice;
import kd.eafc.common.model.invoice.type.SpecialInvoice;
import kd.eafc.common.model.invoice.type.TaxProofInvoice;
import kd.eafc.common.model.invoice.type.TaxiInvoice;
import kd.eafc.common.model.invoice.type.TollInvoice;
import kd.eafc.common.model.invoice.type.TrainInvoice;
import kd.eafc.common.model.invoice.type.TrainRefundInvoice;
import kd.eafc.common.model.invoice.type.TransportInvoice;
import kd.eafc.common.model.invoice.type.UsedCarInvoice;
import kd.eafc.common.model.invoice.type.items.AirItems;
import kd.eafc.common.model.invoice.type.items.AirTransportItems;
import kd.eafc.common.model.invoice.type.items.CustomItems;
import kd.eafc.common.model.invoice.type.items.ElectricItems;
import kd.eafc.common.model.invoice.type.items.FinancialAuxItems;
import kd.eafc.common.model.invoice.type.items.FinancialItems;
import kd.eafc.common.model.invoice.type.items.OrdinaryItems;
import kd.eafc.common.model.invoice.type.items.SpecialItems;
import kd.eafc.common.model.invoice.type.items.TollItems;

/**
 * Codes and type strings are each unique across the constants; the lookups return the first match,
 * so a duplicate would hide every later constant with the same key.
 */
public enum InputInvoiceTypeEnum {

    /**
     * Code 0L is also the fallback returned by getInvoiceTypeByAwsType, so getInvoiceType(String)
     * resolves empty or unknown input to this constant; it has no item class.
     */
    ALL_INVOICE(0L, "0", "发票主表", AllInvoice.class),

    ORDINARY_ELECTRON(961634333825754112L, "1", "电子普通发票", OrdinaryInvoice.class, OrdinaryItems.class),
    SPECIAL_ELECTRON(961639304377984000L, "2", "电子专用发票", SpecialInvoice.class, SpecialItems.class),

    /**
     * The two ELECTRIC constants share the same header and item classes and differ only in code,
     * type and name.
     */
    ELECTRIC_ORDINARY(1376129501813207040L, "26", "全电普票", ElectricInvoice.class, ElectricItems.class),
    ELECTRIC_SPECIAL(1376129725579325440L, "27", "全电专票", ElectricInvoice.class, ElectricItems.class),

    ORDINARY_PAPER(961639799666521088L, "3", "纸质普通发票", OrdinaryInvoice.class, OrdinaryItems.class),
    SPECIAL_PAPER(961640097369875456L, "4", "纸质专用发票", SpecialInvoice.class, SpecialItems.class),
    ORDINARY_ROLL(961640365939504128L, "5", "普通纸质卷票", OrdinaryInvoice.class, OrdinaryItems.class),
    TOLL_ELECTRON(961642468384760832L, "15", "通行费电子发票", TollInvoice.class, TollItems.class),
    GENERAL_PAPER(961640584051745792L, "7", "通用机打纸质发票", GeneralInvoice.class),
    GENERAL_ELECTRON(1064297140039193600L, "23", "通用机打电子发票", GeneralInvoice.class),
    MOTOR_INVOICE(961641829533496320L, "12", "机动车销售发票", MotorInvoice.class),
    USEDCAR_INVOICE(961641980209718272L, "13", "二手车销售发票", UsedCarInvoice.class),
    TRAIN_INVOICE(961640926684439552L, "9", "火车/高铁票", TrainInvoice.class),
    AIR_INVOICE(961641064953820160L, "10", "飞机行程单", AirInvoice.class, AirItems.class),
    TRANSPORT_INVOICE(961642651029877760L, "16", "公路汽车票", TransportInvoice.class),
    /**
     * Shares TransportInvoice with TRANSPORT_INVOICE, and getEntity sends both codes to the same
     * entity key.
     */
    BOAT_INVOICE(961642939052733440L, "20", "轮船票", TransportInvoice.class),
    TAXI_INVOICE(961640786812744704L, "8", "出租车票", TaxiInvoice.class),
    QUOTA_INVOICE(961642274356212736L, "14", "定额发票", QuotaInvoice.class),
    /**
     * Reuses GeneralInvoice, and getEntity groups it with the two GENERAL constants.
     */
    ROAD_BRIDGE(961642798694589440L, "17", "过路桥费发票", GeneralInvoice.class),
    OTHER_INVOICE(961641254855173120L, "11", "其他票", OtherInvoice.class),
    TAX_PROOF(1153677132925255680L, "19", "完税证明", TaxProofInvoice.class),
    HGJKS(961643098478273536L, "21", "海关缴款书", CustomInvoice.class, CustomItems.class),
    TRAIN_REFUND(1289853151331127296L, "24", "火车票退票凭证", TrainRefundInvoice.class),
    /**
     * The only constant built with the six-argument constructor, so the only one whose
     * getEntryClazz2 is non-null.
     */
    FINANCIAL_INVOICE(1289853364628262912L, "25", "财政电子票据", FinancialInvoice.class, FinancialItems.class, FinancialAuxItems.class),

    AIR_ELE_INVOICE(1715266493832248320L, "28", "航空运输电子客票", AirTransportInvoice.class, AirTransportItems.class),
    RAILWAY_ELE_INVOICE(1715267177252499456L, "29", "铁路电子客票", RailwayInvoice.class),
            ;


    /**
     * Identifier compared with equals by getByCode, getInvoiceType(Long), getEntity and the
     * predicates, so a null argument simply matches nothing.
     */
    private Long code;
    /**
     * Short numeric string matched by getByType and by the switch labels in
     * getInvoiceTypeByAwsType; it is a different value from code.
     */
    private String type;
    private String name;
    /**
     * Raw Class of the header model; several constants share one.
     */
    private Class entityClazz;
    /**
     * Item model classes; each stays null unless the matching longer constructor is used.
     */
    private Class entryClazz1;
    private Class entryClazz2;

    /**
     * Leaves both item classes null.
     */
    InputInvoiceTypeEnum(Long code, String type, String name, Class entityClazz) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.entityClazz = entityClazz;
    }

    /**
     * Leaves entryClazz2 null.
     */
    InputInvoiceTypeEnum(Long code, String type, String name, Class entityClazz, Class entryClazz1) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.entityClazz = entityClazz;
        this.entryClazz1 = entryClazz1;
    }

    InputInvoiceTypeEnum(Long code, String type, String name, Class entityClazz, Class entryClazz1, Class entryClazz2) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.entityClazz = entityClazz;
        this.entryClazz1 = entryClazz1;
        this.entryClazz2 = entryClazz2;
    }

    /**
     * Keeps the constants whose type equals the argument; since types are unique the list holds at
     * most one element. Null or unknown input yields null rather than an exception, because the
     * comparison is o.type.equals(type).
     */
    public static InputInvoiceTypeEnum getByType(String type) {
        List<InputInvoiceTypeEnum> collect = Arrays.asList(InputInvoiceTypeEnum.values())
                .stream().filter(o -> o.type.equals(type)).collect(Collectors.toList());
        if (!collect.isEmpty()) {
            return collect.get(0);
        }
        return null;
    }

    /**
     * Same scan keyed on code and behaves like getInvoiceType(Long): null or unmatched codes give
     * null, and getByCode(0L) gives ALL_INVOICE.
     */
    public static InputInvoiceTypeEnum getByCode(Long type) {
        List<InputInvoiceTypeEnum> collect = Arrays.stream(InputInvoiceTypeEnum.values())
                .filter(o -> o.code.equals(type)).collect(Collectors.toList());
        if (!collect.isEmpty()) {
            return collect.get(0);
        }
        return null;
    }

    public Long getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Class getEntityClazz() {
        return entityClazz;
    }

    public Class getEntryClazz1() {
        return entryClazz1;
    }

    public Class getEntryClazz2() {
        return entryClazz2;
    }

    /**
     * Resolves a string to a code: first as a type string, then as a code in digits, else 0L. For
     * example "4" returns SPECIAL_PAPER's code, while "99" reaches default, parses to 99, finds no
     * constant and returns 0L.
     */
    public static Long getInvoiceTypeByAwsType(String awsType) {
        // This guard must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (StringUtils.isEmpty(awsType)) {
            return 0L;
        }
        // Each case returns the code of the constant whose type equals the label, so a new
        // constant needs a new case; "0" has no case but still ends at 0L through the default
        // branch.
        switch (awsType) {
            case "1":
                return ORDINARY_ELECTRON.code;
            case "2":
                return SPECIAL_ELECTRON.code;
            case "3":
                return ORDINARY_PAPER.code;
            case "4":
                return SPECIAL_PAPER.code;
            case "5":
                return ORDINARY_ROLL.code;
            case "7":
                return GENERAL_PAPER.code;
            case "23":
                return GENERAL_ELECTRON.code;
            case "12":
                return MOTOR_INVOICE.code;
            case "13":
                return USEDCAR_INVOICE.code;
            case "9":
                return TRAIN_INVOICE.code;
            case "10":
                return AIR_INVOICE.code;
            case "16":
                return TRANSPORT_INVOICE.code;
            case "8":
                return TAXI_INVOICE.code;
            case "14":
                return QUOTA_INVOICE.code;
            case "17":
                return ROAD_BRIDGE.code;
            case "11":
                return OTHER_INVOICE.code;
            case "19":
                return TAX_PROOF.code;
            case "20":
                return BOAT_INVOICE.code;
            case "21":
                return HGJKS.code;
            case "15":
                return TOLL_ELECTRON.code;
            case "24":
                return TRAIN_REFUND.code;
            case "25":
                return FINANCIAL_INVOICE.code;
            case "26":
                return ELECTRIC_ORDINARY.code;
            case "27":
                return ELECTRIC_SPECIAL.code;
            case "28":
                return AIR_ELE_INVOICE.code;
            case "29":
                return RAILWAY_ELE_INVOICE.code;
            default:
                // Reads the string as a code, so a constant's code passed as decimal digits
                // returns that same code; if a digit string beyond the long range passes
                // isNumeric, Long.parseLong throws NumberFormatException.
                if (StringUtils.isNumeric(awsType)){
                    InputInvoiceTypeEnum enu = getInvoiceType(Long.parseLong(awsType));
                    if(enu != null){
                        return enu.getCode();
                    }
                }
                return 0L;
        }
    }

    /**
     * 获取纸质类型
     */
    public static List<String> getPaperTypes() {
        // Collects type strings, not codes; Arrays.asList gives a fixed-size list, so callers
        // cannot add or remove entries.
        String[] paperTypes = new String[] {ORDINARY_PAPER.type,SPECIAL_PAPER.type,ORDINARY_ROLL.type,GENERAL_PAPER.type
                ,MOTOR_INVOICE.type,TRAIN_INVOICE.type,AIR_INVOICE.type,TRANSPORT_INVOICE.type,TAXI_INVOICE.type
                ,QUOTA_INVOICE.type,ROAD_BRIDGE.type,OTHER_INVOICE.type,TAX_PROOF.type,HGJKS.type,BOAT_INVOICE.type,TRAIN_REFUND.type
                ,USEDCAR_INVOICE.type ,AIR_ELE_INVOICE.type ,RAILWAY_ELE_INVOICE.type};
        return Arrays.asList(paperTypes);
    }

    /**
     * Maps a code to an entity key through a chain of checks that covers every constant; several
     * codes share one key, and null or a code of no constant falls through to the empty string. A
     * new constant needs a branch here too.
     */
    public static String getEntity(Long code) {
        if (ORDINARY_ELECTRON.code.equals(code) || ORDINARY_PAPER.code.equals(code)
                || ORDINARY_ROLL.code.equals(code)) {
            return "eafc_inv_ordinary";
        }
        if (SPECIAL_PAPER.code.equals(code) || SPECIAL_ELECTRON.code.equals(code)) {
            return "eafc_inv_special";
        }
        if (ELECTRIC_ORDINARY.code.equals(code) || ELECTRIC_SPECIAL.code.equals(code)) {
            return "eafc_inv_electric";
        }
        if (AIR_INVOICE.code.equals(code)) {
            return "eafc_inv_air";
        }
        if (TOLL_ELECTRON.code.equals(code)) {
            return "eafc_inv_toll";
        }

        if(MOTOR_INVOICE.code.equals(code)){
            return "eafc_inv_motor";
        }
        if(USEDCAR_INVOICE.code.equals(code)){
            return "eafc_inv_usedcar";
        }
        // Three codes share the general key, matching the GeneralInvoice class they share.
        if(GENERAL_PAPER.code.equals(code) || GENERAL_ELECTRON.code.equals(code) || ROAD_BRIDGE.code.equals(code)){
            return "eafc_inv_general";
        }
        if(TRAIN_INVOICE.code.equals(code)){
            return "eafc_inv_train";
        }
        if(TRANSPORT_INVOICE.code.equals(code) || BOAT_INVOICE.code.equals(code)){
            return "eafc_inv_transport";
        }
        if(TAXI_INVOICE.code.equals(code)){
            return "eafc_inv_taxi";
        }
        if(QUOTA_INVOICE.code.equals(code)) {
            return "eafc_inv_quota";
        }
        if(OTHER_INVOICE.code.equals(code)){
            return "eafc_inv_other";
        }
        if(TAX_PROOF.code.equals(code)){
            return "eafc_inv_tax_proof";
        }
        // ALL_INVOICE maps to the main invoice entity, so the 0L fallback from
        // getInvoiceTypeByAwsType lands here rather than on the empty string.
        if(ALL_INVOICE.code.equals(code)){
            return "eafc_invoice";
        }
        if(HGJKS.code.equals(code)){
            return "eafc_inv_custom";
        }
        if(TRAIN_REFUND.code.equals(code)){
            return "eafc_inv_train_refund";
        }

        if(FINANCIAL_INVOICE.code.equals(code)){
            return "eafc_inv_financial";
        }

        if(AIR_ELE_INVOICE.code.equals(code)){
            return "eafc_inv_aviation";
        }
        if(RAILWAY_ELE_INVOICE.code.equals(code)){
            return "eafc_inv_railway";
        }
        return "";
    }

    /**
     * Because getInvoiceTypeByAwsType returns 0L rather than null for empty or unknown input, this
     * gives ALL_INVOICE in those cases instead of null; for example "" becomes 0L, then
     * ALL_INVOICE.
     */
    public static InputInvoiceTypeEnum getInvoiceType(String awsType){
        Long invoiceType = InputInvoiceTypeEnum.getInvoiceTypeByAwsType(awsType);
        return InputInvoiceTypeEnum.getInvoiceType(invoiceType);
    }

    /**
     * Linear scan over values(); every constant's code is non-null, so a null or unmatched
     * argument never matches and the method returns null.
     */
    public static InputInvoiceTypeEnum getInvoiceType(Long code){
        for (InputInvoiceTypeEnum invoiceType : InputInvoiceTypeEnum.values()) {
            if(invoiceType.getCode().equals(code)){
                return invoiceType;
            }
        }
        return null;
    }

    /**
     * 是否需要生成pdf格式文件信息
     */
    public static Boolean canGeneratePdf(Long code){
        // Checks the argument against five codes; null and every other code give false, so the
        // boxed result is never null.
        return ORDINARY_PAPER.getCode().equals(code)
                || ORDINARY_ELECTRON.getCode().equals(code)
                ||TOLL_ELECTRON.getCode().equals(code)
                ||SPECIAL_PAPER.getCode().equals(code)
                || SPECIAL_ELECTRON.getCode().equals(code);
    }

    /**
     * 需要明细的发票类型
     */
    public static InputInvoiceTypeEnum[] getDetialType(){
        // Builds a new array on each call, so callers may change it freely. The set is listed by
        // hand, not derived from entryClazz1: it includes MOTOR_INVOICE and USEDCAR_INVOICE, which
        // have no item class, and leaves out AIR_INVOICE and FINANCIAL_INVOICE, which have one.
        return new InputInvoiceTypeEnum[]{ORDINARY_ELECTRON,SPECIAL_ELECTRON,ELECTRIC_ORDINARY,ELECTRIC_SPECIAL,
                                                ORDINARY_PAPER,SPECIAL_PAPER,ORDINARY_ROLL,TOLL_ELECTRON,MOTOR_INVOICE,
                                                USEDCAR_INVOICE,HGJKS,AIR_ELE_INVOICE};
    }

    /**
     * 判断是否为增值税发票
     */
    public static boolean isVatInvoiceType(Long invoiceType){
        // && binds tighter than ||, so the two ELECTRIC checks sit outside the null guard; a null
        // argument still gives false because Long.equals(null) is false. Ten codes count here, the
        // two ELECTRIC ones included.
        if(null != invoiceType
                && (ORDINARY_ELECTRON.getCode().equals(invoiceType)
                || SPECIAL_ELECTRON.getCode().equals(invoiceType)
                || ORDINARY_PAPER.getCode().equals(invoiceType)
                || SPECIAL_PAPER.getCode().equals(invoiceType)
                || ORDINARY_ROLL.getCode().equals(invoiceType)
                || TOLL_ELECTRON.getCode().equals(invoiceType)
                || MOTOR_INVOICE.getCode().equals(invoiceType)
                || USEDCAR_INVOICE.getCode().equals(invoiceType))
                ||ELECTRIC_SPECIAL.getCode().equals(invoiceType)
                ||ELECTRIC_ORDINARY.getCode().equals(invoiceType)){

            return true;
        }
        return false;

    }
}
