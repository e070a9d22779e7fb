/*
 * Exercises CategoryManagerHelper, the schemes it loads and their rows and management standards
 * against saved platform data. Each test calls ArcData.ensure for the shared orgs, businesses and
 * scheme, then saves its own book type, so volumes saved by one test never share a book type with
 * the other. The first test covers scheme lookup, serialization, sort order, book numbering per
 * month, quarter and half-year, cycle filters and the sets of existing volume and bill numbers.
 * The second covers numbering rules and caches of a management standard, paper modes, cycle fields
 * and the exceptions for a missing scheme, row or business.
 */
package kd.eafc.common.category;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.category.SchemeBookDto;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class CategoryManagerHelperTest {

    /**
     * Saves one volume for the book type and business: the month string fills the month, half-year
     * and quarter fields alike, the day fills year and period, and the volume code is the
     * two-digit book number followed by the two-digit month, so bookNo "1" and month "3" give
     * "0103".
     */
    private static long volume(long book, String bus, String month, String bookNo, String status, String day) {
        DynamicObject business = ArcData.BUS.get(bus);
        return Rows.save("eafc_volume", "eafc_arcorg", ArcData.org, "eafc_eafc_book_type", Rows.load(book, "eafc_book_type"),
                "eafc_eafc_business", business, "eafc_eafc_basedatafield", business.getDynamicObject("eafc_category"),
                "eafc_volume_stauts", status, "eafc_year", DateUtils.parseDate(day), "eafc_eafc_period", DateUtils.parseDate(day),
                "eafc_month", month, "eafc_halfyear", month, "eafc_quarter", month, "eafc_book", bookNo, "eafc_eafc_volume", String.format("%02d%02d", Integer.parseInt(bookNo), Integer.parseInt(month)));
    }

    private static void assertBook(int number, int total, SchemeBookDto dto) {
        // Compares "number/total" as one string so a failure shows both values.
        assertEquals(number + "/" + total, dto.getBookNum() + "/" + dto.getBookTotal());
    }

    /** The default scheme and its rows by business; book numbers per month, quarter and half-year; cycle filters */
    @Test
    void schemesAndBookNumbers() {
        ArcData.ensure();
        long book = Rows.save("eafc_book_type", "number", "E3", "name", "E3账簿");
        long org = ArcData.org.getLong("id");
        CategoryScheme scheme = new CategoryManagerHelper(org, book).defaultScheme();
        // Both the business id and its category's id resolve: the first gives the row with code
        // "ZZ", the second the category row with code "02".
        assertEquals("ZZ", scheme.getCategoryDyObjByBusId(ArcData.id("ZZ")).getString("eafc_category_code"));
        assertEquals("02", scheme.getCategoryDyObjByBusId(ArcData.BUS.get("ZZ").getLong("eafc_category.id"))
                .getString("eafc_category_code"));
        assertEquals(1, scheme.getManagementStandard(ArcData.id("DY")).getAggregLevel(), "bills kept under voucher rules");
        assertEquals(2, scheme.getManagementStandard(ArcData.id("ZZ")).getAggregLevel());
        assertEquals("MXZ", CategoryManagerHelper.getBusinessByEntityId("eafc_subledger").getString("number"));
        // The scheme loaded by id goes through a Base64 round trip and must still carry this
        // test's book type and its rows.
        CategoryScheme again = CategoryManagerHelper.deserializeToBase64Scheme(CategoryManagerHelper.serializeToBase64Scheme(
                new CategoryManagerHelper(org, book).getSchemeById(ArcData.schemeId)));
        assertEquals(book, again.getBookTypeId());
        assertEquals("NB", again.getCategoryDyObjByBusId(ArcData.id("NB")).getString("eafc_category_code"));
        // Business-type rows are filtered out, leaving the category rows in their sort order.
        assertEquals(Arrays.asList("会计档案", "会计凭证", "会计账簿", "财务报告", "其他会计资料"), Arrays.asList(scheme
                .getSortDynamicObjectCollection().stream().filter(r -> !"eafc_business_type".equals(r.getString("eafc_category_type")))
                .map(r -> r.getString("eafc_category_description")).toArray()), "the root, then vouchers, books, reports, others");

        // quarterly ZZ, half-yearly MXZ, monthly PZ (months 10-12 belong to Q4 / H2), by-half-year BNB, by-quarter JB
        volume(book, "ZZ", "1", "1", "2", "2024-01-10");
        volume(book, "ZZ", "2", "2", "2", "2024-02-10");
        volume(book, "ZZ", "11", "1", "2", "2024-11-10");
        volume(book, "ZZ", "5", "1", "2", "2024-05-10");
        volume(book, "ZZ", "3", "3", "9", "2024-03-10");
        volume(book, "ZZ", "1", "4", "2", "2023-01-10");
        volume(book, "MXZ", "3", "1", "2", "2024-03-10");
        volume(book, "MXZ", "10", "1", "2", "2024-10-10");
        volume(book, "MXZ", "12", "2", "2", "2024-12-10");
        volume(book, "PZ", "10", "1", "2", "2024-10-10");
        volume(book, "PZ", "1", "2", "2", "2024-01-10");
        volume(book, "BNB", "2", "1", "2", "2024-12-10");
        volume(book, "BNB", "1", "2", "2", "2024-06-10");
        volume(book, "JB", "1", "1", "2", "2024-03-10");
        volume(book, "JB", "2", "1", "2", "2024-06-10");
        CategorySchemeRow zz = scheme.getCategorySchemeRowByBusId(ArcData.id("ZZ"));
        // March falls in Q1 2024, which holds two status "2" ZZ volumes, so 3/3 is one past them;
        // the status "9" March volume and the 2023 volume do not raise it.
        assertBook(3, 3, zz.getBookNum(DateUtils.parseDate("2024-06-01"), "3", null));
        // November is Q4, which holds one ZZ volume, so 2/2.
        assertBook(2, 2, zz.getBookNum(DateUtils.parseDate("2024-06-01"), "11", null));
        CategorySchemeRow mxz = scheme.getCategorySchemeRowByBusId(ArcData.id("MXZ"));
        // June is in H1, which holds the March MXZ volume, so 2/2; September is in H2 with the
        // October and December volumes, so 3/3.
        assertBook(2, 2, mxz.getBookNum(DateUtils.parseDate("2024-06-01"), "6", null));
        assertBook(3, 3, mxz.getBookNum(DateUtils.parseDate("2024-06-01"), "9", null));
        assertBook(2, 2, scheme.getCategorySchemeRowByBusId(ArcData.id("PZ")).getBookNum(DateUtils.parseDate("2024-06-01"), "10", null));
        // BNB and JB store the half-year and quarter number in the month field, so "2" and "1"
        // each match one saved volume, giving 2/2.
        assertBook(2, 2, scheme.getCategorySchemeRowByBusId(ArcData.id("BNB")).getBookNum(DateUtils.parseDate("2024-06-01"), "2", null));
        assertBook(2, 2, scheme.getCategorySchemeRowByBusId(ArcData.id("JB")).getBookNum(DateUtils.parseDate("2024-06-01"), "1", null));
        // Restricts every query to this test's book type.
        QFilter inOrg = new QFilter("eafc_eafc_book_type", "=", book);
        // Q1 2024 for ZZ holds months 1, 2 and 3, status "9" included, so 3; the 2023 row is
        // outside the cycle.
        assertEquals(3, QueryServiceHelper.query("eafc_volume", "id", new QFilter[]{inOrg, new QFilter("eafc_eafc_business", "=",
                ArcData.id("ZZ")), zz.getNotReportTimeFilter(DateUtils.parseDate("2024-02-20"))}).size(), "Q1 of 2024");
        // August lies in H2, which holds the October and December MXZ volumes.
        assertEquals(2, QueryServiceHelper.query("eafc_volume", "id", new QFilter[]{inOrg, new QFilter("eafc_eafc_business", "=",
                ArcData.id("MXZ")), mxz.getNotReportTimeFilter(DateUtils.parseDate("2024-08-01"))}).size(), "H2 of 2024");

        // The codes follow the volume helper's format: book 1 month 3, book 1 month 10, book 2
        // month 12.
        assertEquals(new HashSet<>(Arrays.asList("0103", "0110", "0212")), CategoryManagerHelper.getExistVolumeSet(org, book,
                ArcData.id("MXZ"), CategoryTypeEnum.BUSINESS_TYPE));
        // By category id the set takes in all six ZZ and three MXZ volumes, so the two businesses
        // share that category.
        assertEquals(9, CategoryManagerHelper.getExistVolumeSet(org, book, ArcData.BUS.get("MXZ").getLong("eafc_category.id"),
                CategoryTypeEnum.CATEGORY).size(), "ZZ and MXZ volumes");
        // Of the two DY bills only the one with an archive number appears in the set.
        Rows.save("eafc_base_bill", "org", ArcData.org, "eafc_book_type", Rows.load(book, "eafc_book_type"),
                "eafc_business", ArcData.BUS.get("DY"), "eafc_archivenum", "Q01-DY-0001");
        Rows.save("eafc_base_bill", "org", ArcData.org, "eafc_book_type", Rows.load(book, "eafc_book_type"),
                "eafc_business", ArcData.BUS.get("DY"));
        assertEquals(new HashSet<>(Arrays.asList("Q01-DY-0001")), CategoryManagerHelper.getExistBillSet(org, book,
                ArcData.id("DY"), CategoryTypeEnum.BUSINESS_TYPE));
    }

    /** Numbering rules of a management standard; paper modes; the cycle fields; a missing scheme, row or form */
    @Test
    void standardsModesAndMistakes() {
        ArcData.ensure();
        long book = Rows.save("eafc_book_type", "number", "E3R", "name", "E3R账簿");
        long org = ArcData.org.getLong("id");
        CategoryScheme scheme = new CategoryManagerHelper(org, book).defaultScheme();
        ManagementStandard standard = scheme.getManagementStandard(ArcData.id("NB"));
        // getBillNum advances on each call, so the second call returns the next number.
        assertEquals("0001", standard.getBillNum());
        assertEquals("0002", standard.getBillNum());
        assertEquals("2", standard.getStoragePeriod());
        // In range means exactly four digits and not zero: "0000", a three-digit string and a
        // non-digit all fail.
        assertTrue(standard.isInRange("0042"));
        assertFalse(standard.isInRange("0000"));
        assertFalse(standard.isInRange("042"));
        assertFalse(standard.isInRange("00a1"));
        // Book "0", month "1" gives the volume code "0001", which the next call must skip.
        volume(book, "NB", "1", "0", "2", "2024-06-10");
        // The number returned is held in the cache under "page1".
        assertEquals("0002", standard.getVolumeNum(null, "page1"), "0001 is taken: the first free four digits");
        // With "0002" held by page1 and "0001" given, the first free number is "0003".
        assertEquals("0003", standard.getVolumeNum(new HashSet<>(Arrays.asList("0001")), null), "given ones are kept in the cache");
        standard.removePageCacheVolume("page1");
        // Removing page1's cache frees "0002" again.
        assertEquals("0002", standard.getVolumeNum(), "a page's numbers come back");
        // The standard of the category's archive type gives the default level and no digits.
        ManagementStandard root = scheme.getManagementStandard(ArcData.BUS.get("PZ").getLong("eafc_category.eafc_archivetype.id"));
        assertEquals(1, root.getAggregLevel(), "no level given: by volume");
        assertThrows(KDBizException.class, root::getVolumeDigit);
        assertEquals("0", root.getBillNum(), "no file digits: no number");

        assertEquals("1", CategoryManagerHelper.getPaperManageMode("PZ"));
        assertEquals("2", CategoryManagerHelper.getPaperManageMode("HD"), "its own box: its own mode");
        assertEquals("2", CategoryManagerHelper.getPaperManageMode("ZZ"), "filed by file");
        assertEquals("1", CategoryManagerHelper.getPaperManageMode("NOPE"), "no such business: the default");
        // KT shares PZ's category but, per the expectation, is outside the scheme's tree, so it
        // gets the default mode.
        Rows.save("eafc_business_type", "number", "KT", "name", "不在方案中", "enable", "1", "eafc_category", ArcData.BUS.get("PZ").get("eafc_category"));
        assertEquals("1", CategoryManagerHelper.getPaperManageMode("KT"), "a business outside the scheme's tree: the default");
        assertEquals("eafc_quarter", CategoryManagerHelper.getCycle("BB", "JB"));
        assertEquals("eafc_halfyear", CategoryManagerHelper.getCycle("BB", "BNB"));
        assertEquals("eafc_month", CategoryManagerHelper.getCycle("BB", "NB"));
        assertEquals("eafc_month", CategoryManagerHelper.getCycleKey(ArcData.BUS.get("ZZ").getDynamicObject("eafc_category"), ArcData.BUS.get("ZZ")));
        // "001" and "002" are taken, so the padded result is "003"; the unpadded one is "2", since
        // only "1" is taken among unpadded strings.
        Set<String> taken = new HashSet<>(Arrays.asList("001", "002", "1"));
        assertEquals("003", CategoryManagerHelper.complementNumStr(taken, 3));
        assertEquals("2", CategoryManagerHelper.complementNumNoCover(taken, 3));

        assertThrows(KDBizException.class, () -> scheme.getCategorySchemeRowByBusId(-1L), "no row for the business");
        assertThrows(KDBizException.class, () -> CategoryManagerHelper.getBusinessByEntityId("eafc_none"));
        // Renaming the stored scheme makes the default lookup fail; the finally block restores the
        // number "系统预置" so later tests still find the default scheme.
        DynamicObject stored = BusinessDataServiceHelper.loadSingle(ArcData.schemeId, "eafc_category_manager");
        stored.set("number", "E3-moved");
        SaveServiceHelper.update(new DynamicObject[]{stored});
        try {
            KDBizException e = assertThrows(KDBizException.class, () -> new CategoryManagerHelper(null, null).defaultScheme());
            assertEquals("找不到默认方案!", e.getMessage());
        } finally {
            stored.set("number", "系统预置");
            SaveServiceHelper.update(new DynamicObject[]{stored});
        }
    }
}
