/*
 * Builds the archive classification input that area E tests read. It saves an archive type and
 * four categories, finds or saves each enabled business type in TYPES, and appends one tree row
 * per node to the scheme numbered "系统预置". Tree rows link archive type, then category, then
 * business type through generated ids. ensure fills BUS, org, bookType and schemeId, and once org
 * is set later calls return at once. id calls ensure before reading BUS; rule reads BUS without
 * calling ensure, so ensure must have run before it.
 */
package kd.eafc.common.category;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.util.QueryUtil;

/**
 * Area E input (and the business types and scheme behind area F's ArcRows), made once per run: an archive type, four categories, the enabled business types (system ones and
 * the custom ZDY), the default category scheme "系统预置" with a tree row per node, an archive org (a fonds) and a
 * book type. Enabled business types already stored under a number are reused.
 */
public final class ArcData {
    /** number, name, category, form, cycle, aggregation level; DY, HD, FP and ZDY are kept under voucher rules */
    private static final String[][] TYPES = {
            {"PZ", "记账凭证", "PZ", "eafc_voucher", "1", "1"}, {"DY", "原始单据", "PZ", "eafc_bill", "1", ""},
            {"HD", "银行回单", "PZ", "eafc_bank_receipt", "1", ""}, {"FP", "发票", "PZ", "eafc_invoice", "1", ""},
            {"ZZ", "总账", "ZB", "eafc_ledger", "2", "2"}, {"MXZ", "明细账", "ZB", "eafc_subledger", "3", "1"},
            {"XJRJZ", "现金日记账", "ZB", "eafc_journal_cash", "4", "1"}, {"CKRJZ", "银行存款日记账", "ZB", "eafc_journal_deposit", "4", "1"},
            {"YB", "月报", "BB", "eafc_report_month", "1", "1"}, {"JB", "季报", "BB", "eafc_report_quarter", "2", "1"},
            {"BNB", "半年报", "BB", "eafc_report_half_year", "3", "1"}, {"NB", "年报", "BB", "eafc_report_year", "4", "1"},
            {"ZDY", "差旅报销单", "PZ", "fpy_travel_bill", "1", ""}};
    /**
     * Number, name and tree code; the tree code becomes the eafc_category_code of the category's
     * node, so the PZ node gets "01" and the QT node "04".
     */
    private static final String[][] CATEGORIES = {{"QT", "其他会计资料", "04"}, {"BB", "财务报告", "03"},
            {"ZB", "会计账簿", "02"}, {"PZ", "会计凭证", "01"}};

    /**
     * Business types by number, in TYPES order. ensure fills it; id and rule read it. A number not
     * in TYPES yields null here, and id then throws NullPointerException.
     */
    public static final Map<String, DynamicObject> BUS = new LinkedHashMap<>();
    public static DynamicObject org;
    public static DynamicObject bookType;
    /**
     * Id of the saved 系统预置 scheme, whether ensure loaded it or created it.
     */
    public static long schemeId;

    private ArcData() {
    }

    public static synchronized void ensure() {
        // Without this guard a second call would save another archive type and more categories,
        // and append a second set of tree rows to the same scheme.
        if (org != null) {
            return;
        }
        DynamicObject archiveType = Rows.load(Rows.save("eafc_archive_type", "number", "KJ", "name", "会计档案"), "eafc_archive_type");
        // A stored scheme under this number is reused; its existing tree rows stay, and the nodes
        // below are appended after them.
        DynamicObject scheme = BusinessDataServiceHelper.loadSingle("eafc_category_manager", "",
                new QFilter("number", "=", "系统预置").toArray());
        if (scheme == null) {
            scheme = Rows.of("eafc_category_manager", "number", "系统预置", "name", "系统预置方案");
        }
        DynamicObjectCollection tree = scheme.getDynamicObjectCollection("eafc_treeentryentity");
        // The root has pid 0. Each category node takes the root's id as its parent, and each
        // business type node takes its category node's id.
        long root = node(tree, archiveType, "eafc_archive_type", 0L, "KJ", "会计档案");
        Map<String, DynamicObject> categories = new LinkedHashMap<>();
        Map<String, Long> categoryNodes = new LinkedHashMap<>();
        for (String[] c : CATEGORIES) {
            DynamicObject category = Rows.load(Rows.save("eafc_category", "number", c[0], "name", c[1], "eafc_archivetype", archiveType), "eafc_category");
            categories.put(c[0], category);
            categoryNodes.put(c[0], node(tree, category, "eafc_category", root, c[2], c[1]));
        }
        for (String[] t : TYPES) {
            // Only an enabled row counts as already present. A reused row keeps its own fields, so
            // only its tree row gets the cycle and level from TYPES.
            DynamicObject type = BusinessDataServiceHelper.loadSingle("eafc_business_type", "",
                    new QFilter("number", "=", t[0]).and("enable", "=", "1").toArray());
            if (type == null) {
                // eafc_businesstype is BUS.size() + 1, the type's position in TYPES counted from
                // 1: PZ gets 1 and ZDY gets 13. Only ZDY gets eafc_fis_system "2". Each layout
                // name is the form plus a suffix, e.g. eafc_voucher_pre.
                type = Rows.load(Rows.save("eafc_business_type", "number", t[0], "name", t[1], "enable", "1", "eafc_category",
                        categories.get(t[2]), "eafc_billid", t[3], "eafc_fis_system", "ZDY".equals(t[0]) ? "2" : "1",
                        "eafc_businesstype", BUS.size() + 1, "fpy_layout_pre", t[3] + "_pre", "fpy_layout_file", t[3] + "_sort",
                        "fpy_layout_report", t[3] + "_report", "fpy_layout_volume", t[3] + "_volume"), "eafc_business_type");
            }
            BUS.put(t[0], type);
            long id = node(tree, type, "eafc_business_type", categoryNodes.get(t[2]), t[0], t[1]);
            // node appended this row last, so the final element is this business type's row.
            DynamicObject row = tree.get(tree.size() - 1);
            row.set("eafc_is_manager", "1");
            row.set("eafc_cycle", t[4]);
            // DY, HD, FP and ZDY have an empty level in TYPES, and it is stored as an empty
            // string.
            row.set("eafc_aggregation_level", t[5]);
            row.set("eafc_storage_period", "2");
            row.set("eafc_encrypt_type", "1");
            row.set("eafc_volume_digit", "4");
            row.set("eafc_file_digit", "4");
            // Only HD is marked as kept in its own box.
            row.set("eafc_is_alone_box", "HD".equals(t[0]));
            row.set("eafc_paper_manage_mode", "2");
        }
        schemeId = Rows.save(scheme);
        BusinessTypeConfig.updateCache();
        org = Rows.load(Rows.save("eafc_arc_org", "number", "E-ORG", "name", "华东分公司", "eafc_type", "2", "eafc_arcnumber", "J01",
                "eafc_general_num", "Q01"), "eafc_arc_org");
        bookType = Rows.load(Rows.save("eafc_book_type", "number", "ZB01", "name", "主账簿", "eafc_unique_code", "U9"), "eafc_book_type");
    }

    public static long id(String number) {
        ensure();
        return BUS.get(number).getLong("id");
    }

    /**
     * Appends a tree row with a fresh id and the given parent, and returns that id so that child
     * nodes can use it as their pid. The caller sets any further fields on the row by taking the
     * collection's last element.
     */
    private static long node(DynamicObjectCollection tree, DynamicObject ref, String type, long pid, String code, String text) {
        DynamicObject row = tree.addNew();
        long id = ID.genLongId();
        row.set("id", id);
        row.set("pid", pid);
        row.set("eafc_category", ref);
        row.set("eafc_category_type", type);
        row.set("eafc_category_code", code);
        row.set("eafc_category_description", text);
        row.set("eafc_cata_show", true);
        return id;
    }

    /** A custom numbering rule of the tree node (SYS_002 ...) for the business types; items: type, value, sign, basis. */
    public static DynamicObject rule(String treeNum, String[] busNums, String[]... items) {
        // The rule number gets a generated id suffix, so several rules for one tree node do not
        // collide. The numbering tree row is saved anew under treeNum on each call.
        DynamicObject rule = Rows.of("eafc_custom_arcnumber", "number", treeNum + "-" + ID.genLongId(), "enable", "1",
                "eafc_custom_numtree", Rows.load(Rows.save("eafc_custom_numtree", "number", treeNum), "eafc_custom_numtree"));
        DynamicObject[] types = new DynamicObject[busNums.length];
        for (int i = 0; i < busNums.length; i++) {
            types[i] = BUS.get(busNums[i]);
        }
        QueryUtil.dynamicObjectArrConvertMulDynamicCollection(rule.getDynamicObjectCollection("eafc_business_mult"), types);
        for (String[] item : items) {
            DynamicObject row = rule.getDynamicObjectCollection("eafc_entryentity").addNew();
            row.set("eafc_attributetype", item[0]);
            row.set("eafc_fixval", item[1]);
            row.set("eafc_splitsign", item[2]);
            // An item with only three strings gets serial basis "2". Every item has length 3 and
            // starts at 1.
            row.set("eafc_serialbasis", item.length > 3 ? item[3] : "2");
            row.set("eafc_length", 3);
            row.set("eafc_initial", 1);
        }
        // The rule is reloaded after saving, so the caller gets the stored row rather than the
        // unsaved object.
        return Rows.load(Rows.save(rule), "eafc_custom_arcnumber");
    }
}
