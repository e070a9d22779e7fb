package kd.eafc.common;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.category.ArcData;
import kd.eafc.common.util.DateUtils;

/**
 * Shared rows of area F (volumes, boxes, relations, archiving): an archive org that is its own general org,
 * a book type, the business types PZ/DY/HD/FP of the default category scheme (ArcData's), and builders for files
 * (an eafc_base_bill row and its own bill under the same id), links, volumes and boxes.
 * Rows other tests may have made under the same numbers are reused and completed.
 */
public final class ArcRows {
    /**
     * Static fields initialize top to bottom. ORG needs BOS_ORG and bus() needs CATEGORY, so this
     * order must hold.
     */
    public static final DynamicObject BOS_ORG = upsert("bos_org", "F-ORG", "name", "集团本部");
    public static final DynamicObject ORG = upsert("eafc_arc_org", "F-ARC", "name", "财务档案馆", "eafc_type", "2",
            "eafc_arcnumber", "J001", "eafc_general_num", "G01", "eafc_orgfield", BOS_ORG);
    public static final DynamicObject BOOK = upsert("eafc_book_type", "F-BOOK", "name", "主账簿");
    /**
     * ArcData.id runs ArcData.ensure first, so loading this class builds the area E rows. CATEGORY
     * is the category of the PZ type found or saved there.
     */
    public static final DynamicObject CATEGORY = Rows.load(ArcData.id("PZ"), "eafc_business_type").getDynamicObject("eafc_category");
    public static final DynamicObject PZ = bus("PZ", "记账凭证", "eafc_voucher");
    public static final DynamicObject DY = bus("DY", "原始单据", "eafc_bill");
    public static final DynamicObject HD = bus("HD", "银行回单", "eafc_bank_receipt");
    public static final DynamicObject FP = bus("FP", "发票", "eafc_invoice");

    static {
        // This runs after all fields above. Rows.save adds a new form row on each class load
        // rather than reusing one.
        Rows.save("bos_formmeta", "number", "eafc_base_bill", "name", "文件");
    }

    private ArcRows() {
    }

    /** The row of the entity with the number (found or new), given the name/value pairs, saved. */
    public static DynamicObject upsert(String entity, String number, Object... nameValues) {
        // The row is found by number alone, whatever else it holds; the pairs then overwrite its
        // fields.
        DynamicObject row = BusinessDataServiceHelper.loadSingle(entity, null, new QFilter("number", "=", number).toArray());
        if (row == null) {
            row = Rows.of(entity, "number", number);
        }
        // Pairs go name, value. An odd count fails on the last name, and a non-String name fails
        // with ClassCastException.
        for (int i = 0; i < nameValues.length; i += 2) {
            row.set((String) nameValues[i], nameValues[i + 1]);
        }
        Rows.save(row);
        return row;
    }

    /** A business type of the voucher category with its bill form, in the default category scheme (a row added when it has none). */
    public static DynamicObject bus(String number, String name, String form) {
        DynamicObject bus = upsert("eafc_business_type", number, "name", name, "eafc_billid", form, "eafc_category", CATEGORY,
                "enable", "1", "eafc_fcategory_code", "KJ-" + number);
        inScheme(bus);
        return bus;
    }

    /** Rows of the default category scheme ("系统预置") for the business types ArcData does not put in it. */
    private static void inScheme(DynamicObject... categories) {
        // This is the same number as ArcData's scheme, so that row is reused and its name is set
        // to the one given here.
        DynamicObject scheme = upsert("eafc_category_manager", "系统预置", "name", "系统预置");
        DynamicObjectCollection rows = scheme.getDynamicObjectCollection("eafc_treeentryentity");
        for (DynamicObject category : categories) {
            // Rows are matched by the referenced id. A type already in the tree, ArcData's PZ, DY,
            // HD and FP included, gets no second row, and reruns add none.
            if (rows.stream().noneMatch(r -> r.getLong("eafc_category.id") == category.getLong("id"))) {
                DynamicObject row = rows.addNew();
                row.set("eafc_category", category);
                // This is the entity name of the object, eafc_business_type for every bus() call.
                row.set("eafc_category_type", category.getDynamicObjectType().getName());
                row.set("eafc_category_code", category.getString("number"));
                row.set("eafc_is_manager", "1");
                row.set("eafc_cycle", "1");
                row.set("eafc_encrypt_type", "1");
                row.set("eafc_aggregation_level", "1");
                row.set("eafc_volume_digit", "4");
                row.set("eafc_file_digit", "4");
                row.set("eafc_catalogue", "KJ");
            }
        }
        Rows.save(scheme);
    }

    /**
     * A file of the business type: an eafc_base_bill row and the row of the type's own bill, same id, same
     * fields (org, book type, business, file code, the pairs given).
     */
    public static long file(DynamicObject bus, String fileCode, Object... nameValues) {
        DynamicObject base = Rows.of("eafc_base_bill", "eafc_arcorg", ORG, "org", ORG, "eafc_book_type", BOOK,
                "eafc_business", bus, "eafc_file_code", fileCode, "eafc_data_stauts", "2", "eafc_entity_status", "1",
                "eafc_volume_serial_no", 0, "eafc_box", 0L);
        // The given pairs are set after the defaults above, so they override them.
        for (int i = 0; i < nameValues.length; i += 2) {
            base.set((String) nameValues[i], nameValues[i + 1]);
        }
        long id = Rows.save(base);
        // The own bill's entity is the type's form, e.g. eafc_voucher for PZ. It takes the id the
        // base save produced.
        DynamicObject own = Rows.of(bus.getString("eafc_billid"), "id", id);
        // The copy happens after the base save, so the own row holds the generated id and every
        // value the pairs set.
        base.getDynamicObjectType().getProperties().forEach(p -> own.set(p.getName(), base.get(p.getName())));
        Rows.save(own);
        return id;
    }

    /** An invoice (eafc_invoice only, as the code keeps them). */
    public static long invoice(String invoiceNo) {
        // Only one row is made here, with no eafc_base_bill twin as file() makes.
        return Rows.save("eafc_invoice", "invoice_no", invoiceNo, "eafc_file_code", invoiceNo, "eafc_arcorg", ORG,
                "eafc_book_type", BOOK, "eafc_business", FP, "eafc_data_stauts", "2");
    }

    /** A link row (eafc_voucher_bill, eafc_voucher_invoice, ...): the entity, its two id fields and ids. */
    public static void link(String entity, String parentField, long parent, String childField, long child) {
        Rows.save(entity, parentField, parent, childField, child);
    }

    /** A volume of the business type (status 2, to be archived) with the pairs given. */
    public static DynamicObject volume(DynamicObject bus, String number, Object... nameValues) {
        DynamicObject volume = Rows.of("eafc_volume", "eafc_arcorg", ORG, "eafc_org", BOS_ORG,
                "eafc_eafc_book_type", BOOK, "eafc_eafc_business", bus, "eafc_eafc_basedatafield", CATEGORY,
                "eafc_eafc_volume", number, "eafc_volume_name", "卷" + number, "eafc_volume_stauts", "2",
                "fpy_storage_status", "1", "eafc_year", DateUtils.parseDate("2024-01-01"), "eafc_month", "3");
        // The pairs override the defaults above, e.g. another eafc_month.
        for (int i = 0; i < nameValues.length; i += 2) {
            volume.set((String) nameValues[i], nameValues[i + 1]);
        }
        Rows.save(volume);
        return volume;
    }

    /** The stored row of the entity by id, as a query gives it with the fields. */
    public static DynamicObject row(String entity, String fields, Object id) {
        return QueryServiceHelper.queryOne(entity, fields, new QFilter("id", "=", id).toArray());
    }
}
