/*
 * Maps each archive business code to the form that holds its files and the volume form used to
 * bind them into volumes. The constant names include PZ, DY, HD and FP, the business codes that
 * TidyMenuTreeCategoryDto checks. Four volume forms are shared: voucher-like codes use
 * eafc_voucher_volume_vou, while journals, asset cards and ledgers use eafc_voucher_volume_acc,
 * statements and tax items use eafc_voucher_volume_qt, and periodic reports use
 * eafc_voucher_volume_rep.
 */
package kd.eafc.common.enums;

public enum FileVolumeRelEnum {
    PZ("eafc_voucher", "eafc_voucher_volume_vou"),
    DY("eafc_bill", "eafc_voucher_volume_vou"),
    HD("eafc_bank_receipt", "eafc_voucher_volume_vou"),
    FP("eafc_invoice", "eafc_voucher_volume_vou"),
    XJRJZ("eafc_journal_cash", "eafc_voucher_volume_acc"),
    CKRJZ("eafc_journal_deposit", "eafc_voucher_volume_acc"),
    GDZCKP("eafc_assetscard", "eafc_voucher_volume_acc"),
    GDZCQD("fpy_assetscard_list","eafc_voucher_volume_acc"),
    MXZ("eafc_subledger", "eafc_voucher_volume_acc"),
    ZZ("eafc_ledger", "eafc_voucher_volume_acc"),
    DZD("eafc_bank_statement", "eafc_voucher_volume_qt"),
    YETJB("eafc_bank_reconciliatio", "eafc_voucher_volume_qt"),
    SWZL("eafc_tax_declaration", "eafc_voucher_volume_qt"),
    JB("eafc_report_quarter", "eafc_voucher_volume_rep"),
    BNB("eafc_report_half_year", "eafc_voucher_volume_rep"),
    NB("eafc_report_year","eafc_voucher_volume_rep"),
    YB("eafc_report_month","eafc_voucher_volume_rep");

    private String fileFormId;
    private String volumeFormId;

    FileVolumeRelEnum(String fileFormId, String volumeFormId) {
        this.fileFormId = fileFormId;
        this.volumeFormId = volumeFormId;
    }

    public String getFileFormId() {
        return fileFormId;
    }

    public String getVolumeFormId() {
        return volumeFormId;
    }

    /**
     * The file form IDs are distinct, so at most one constant matches. For example, "eafc_ledger"
     * gives ZZ, whose volume form is eafc_voucher_volume_acc. An unknown or null ID returns null.
     */
    public static FileVolumeRelEnum getEnumByFileFormId(String fileFormId) {
        FileVolumeRelEnum[] tmpEnums = FileVolumeRelEnum.values();
        for (FileVolumeRelEnum tmpEnum : tmpEnums) {
            if (tmpEnum.getFileFormId().equals(fileFormId)) {
                return tmpEnum;
            }
        }
        return null;
    }
}
