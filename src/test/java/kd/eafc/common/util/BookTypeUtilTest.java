/*
 * Tests BookTypeUtil against an archive org tree from OrgTree. bookTypesOfTheOrgs covers renaming
 * a book type after its org, making one for an org without one, and reallocating orgs from the
 * bills that use each type. It also covers getting or creating types by account-book number and
 * hiding disabled types. permittedBookTypes covers the type ids and filter combo items open to a
 * permission set, including the default type "defaul_main", and what happens once that default is
 * deleted. Helpers build allocated types and read back allocation and combo ids.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;
import static kd.eafc.common.util.OrgTree.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.field.ComboItem;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.dto.perm.PermCollection;

import org.junit.jupiter.api.Test;

class BookTypeUtilTest {

    /** A book type allocated to the orgs, the first as main org. */
    private static long bookType(String number, String name, String code, long... orgs) {
        DynamicObject type = Rows.of("eafc_book_type", "number", number, "name", name, "enable", "1",
                "eafc_unique_code", code, "eafc_institution_num", number.split("_")[0]);
        for (long org : orgs) {
            DynamicObject row = type.getDynamicObjectCollection("eafc_allocate_org").addNew();
            row.set("eafc_arcorg", Rows.load(org, "eafc_arc_org"));
            // The first org passed is the main one, so passing a01 twice marks only the first row
            // as main.
            row.set("eafc_main_org", org == orgs[0]);
        }
        return Rows.save(type);
    }

    private static List<Long> allocated(DynamicObject type) {
        // Returns the allocated org ids in entry order, so assertions can compare lists.
        return type.getDynamicObjectCollection("eafc_allocate_org").stream().map(r -> r.getLong("eafc_arcorg.id")).collect(Collectors.toList());
    }

    private static List<Long> comboIds(FilterColumn column) {
        // Reads the combo item values back as book type ids.
        return ((CommonFilterColumn) column).getComboItems().stream().map(i -> Long.valueOf(i.getValue())).collect(Collectors.toList());
    }

    /** Book types follow a renamed org, are made for an org without one, allocated from the bills, got by account-book number */
    @Test
    void bookTypesOfTheOrgs() {
        Map<Long, Long> ids = archiveOrgs();
        long a = ids.get(A), a01 = ids.get(A01), b = ids.get(B);
        // This number marks the default book type, which the getters fall back to.
        long main = Rows.save("eafc_book_type", "number", "defaul_main", "name", "管理账簿", "enable", "1");
        bookType("A_2024", "A公司_2024", "A·2024", a);
        // a01 is allocated twice on purpose, to see how updateBookType handles the duplicate.
        long bookA01 = bookType("A01", "A公司财务部", "A01", a01, a01);

        DynamicObject orgA = Rows.load(a, "eafc_arc_org");
        orgA.set("name", "A集团");
        orgA.set("eafc_arcnumber", "AX");
        // The number stays A_2024, while the name and unique code take the org's new name and
        // arcnumber: "A集团_2024" and "AX·2024".
        DynamicObject renamed = BookTypeUtil.updateBookType(orgA).get(0);
        assertEquals(List.of("A_2024", "A集团_2024", "AX·2024"), List.of(renamed.getString("number"), renamed.getString("name"), renamed.getString("eafc_unique_code")));
        DynamicObject finance = BookTypeUtil.updateBookType(Rows.load(a01, "eafc_arc_org")).get(0);
        assertEquals(List.of("A01", "A公司财务部"), List.of(finance.getString("number"), finance.getString("name")));
        // Afterwards the allocation reads a01 then a, not the duplicated a01.
        assertEquals(List.of(a01, a), allocated(finance));
        // B has no book type, so a new one is made with number B, resource "3", book type "2" and
        // the default type's name as its description.
        DynamicObject made = BookTypeUtil.updateBookType(Rows.load(b, "eafc_arc_org")).get(0);
        assertEquals(List.of("B", "B公司", "3", "2", "管理账簿"), List.of(made.getString("number"), made.getString("name"),
                made.getString("eafc_resource"), made.getString("eafc_book_typr"), made.getString("eafc_book_desc")));
        assertEquals(List.of(b), allocated(made));
        assertTrue(made.getDynamicObjectCollection("eafc_allocate_org").get(0).getBoolean("eafc_main_org"));

        // bookA01 is used by two bills of b and one of a01; the default type by one bill of a; one
        // bill of a has no type.
        for (long org : new long[] {b, b, a01}) {
            Rows.save("eafc_base_bill", "eafc_arcorg", Rows.load(org, "eafc_arc_org"), "eafc_book_type", Rows.load(bookA01, "eafc_book_type"));
        }
        Rows.save("eafc_base_bill", "eafc_arcorg", Rows.load(a, "eafc_arc_org"), "eafc_book_type", Rows.load(main, "eafc_book_type"));
        Rows.save("eafc_base_bill", "eafc_arcorg", Rows.load(a, "eafc_arc_org"));
        assertTrue(BookTypeUtil.initBookType(new FormView(new FormShowParameter())));
        // initBookType rebuilds the allocation from those bills: a01 and b, each once, and none
        // for the default type.
        assertEquals(List.of(a01, b), allocated(Rows.load(bookA01, "eafc_book_type")));
        assertEquals(List.of(), allocated(Rows.load(main, "eafc_book_type")));

        // An unknown number, and the bare org number A, both fall back to the default type.
        assertEquals(main, BookTypeUtil.getBookType("ZZ", null, null).getLong("id"));
        assertEquals(main, BookTypeUtil.getBookType("A", null, null).getLong("id"));
        // "A_V01" creates a type numbered and named V01 with resource "2", allocated to org A.
        DynamicObject issue = BookTypeUtil.getBookType("A_V01", null, null);
        DynamicObject stored = Rows.load(issue.getLong("id"), "eafc_book_type");
        assertEquals(List.of("V01", "V01", "2"), List.of(stored.getString("number"), stored.getString("name"), stored.getString("eafc_resource")));
        assertEquals(List.of(a), allocated(stored));
        // Asking from org B with number V01 returns the same type and adds b to its allocation.
        assertEquals(issue.getLong("id"), BookTypeUtil.getBookType("B", "V01", "第一卷").getLong("id"));
        assertEquals(List.of(a, b), allocated(Rows.load(issue.getLong("id"), "eafc_book_type")));
        assertEquals(a, BookTypeUtil.findArcOrg(stored.getDynamicObjectCollection("eafc_allocate_org"), "A").getLong("eafc_arcorg.id"));
        stored.set("enable", "0");
        Rows.save(stored);
        // Once disabled, the type is no longer returned.
        assertNull(BookTypeUtil.getBookType("A_V01", null, null));
    }

    /** The book types of the permitted orgs (and the default one), as ids and as book-type filter choices */
    @Test
    void permittedBookTypes() {
        Map<Long, Long> ids = archiveOrgs();
        long a = ids.get(A), a01 = ids.get(A01), b = ids.get(B);
        long main = Rows.save("eafc_book_type", "number", "defaul_main", "name", "管理账簿", "enable", "1");
        long bookA01 = bookType("A01", "财务部账簿", "A01", a01);
        long bookB = bookType("B", "B账簿", "B", b, a01);
        long off = bookType("A01_OLD", "停用账簿", "A01·OLD", a01);
        DynamicObject disabled = Rows.load(off, "eafc_book_type");
        disabled.set("enable", "0");
        Rows.save(disabled);

        // The permission covers only org a01.
        PermCollection perm = new PermCollection(new HasEafcPermOrgResult(false, List.of(a01)), null);
        // bookB counts because a01 is among its orgs; the disabled A01_OLD does not.
        assertEquals(Set.of(main, bookA01, bookB), Set.copyOf(BookTypeUtil.getPermBookTypeIds(perm, null, 30)));
        // Narrowing to org b, which is outside the permission, leaves only the default type.
        assertEquals(List.of(main), BookTypeUtil.getPermBookTypeIds(perm, List.of(b + ""), 30));
        // The org id list overload with b and a allowed and b selected gives the default and
        // bookB.
        assertEquals(Set.of(main, bookB), Set.copyOf(BookTypeUtil.getPermBookTypeIds(List.of(b, a), List.of(b + ""), 0)));
        assertEquals(Set.of("管理账簿", "财务部账簿", "B账簿"), BookTypeUtil.getPermBookTypes(perm, null, 30).stream()
                .map(o -> o.getString("name")).collect(Collectors.toSet()));
        List<FilterColumn> columns = new ArrayList<>();
        for (String field : new String[] {"eafc_arcorg.id", "eafc_book_type.id"}) {
            CommonFilterColumn column = new CommonFilterColumn();
            column.setFieldName(field);
            // Each column starts with one "全部" item whose value is "0".
            column.setComboItems(new ArrayList<>(List.of(new ComboItem(new LocaleString("全部"), "0"))));
            columns.add(column);
        }
        BookTypeUtil.filterBookType(columns, null, perm);
        // The org column keeps only its starting item, while the book type column gets the
        // permitted types.
        assertEquals(1, ((CommonFilterColumn) columns.get(0)).getComboItems().size());
        assertEquals(Set.of(main, bookA01, bookB), Set.copyOf(comboIds(columns.get(1))));
        BookTypeUtil.filterBookTypeOld(columns, List.of(b + ""), List.of(a01), null);
        // The old filter, with b selected and a01 permitted, gives the default and then bookB, in
        // that order.
        assertEquals(List.of(main, bookB), comboIds(columns.get(1)));
        assertEquals(Set.of(main, bookA01, bookB), BookTypeUtil.getPermBookTypeIdsOld(List.of(a01)));
        assertEquals(Set.of(main, bookA01, bookB), BookTypeUtil.getPermBookTypeIdsOld(perm.getPermOrgResult()));

        DeleteServiceHelper.delete("eafc_book_type", new QFilter("id", "=", main).toArray());
        // With the default type deleted, the getter gives null, the id getter gives 0, and it no
        // longer appears in the permitted ids.
        assertNull(BookTypeUtil.getDefaultBookType());
        assertEquals(0L, BookTypeUtil.getDefaultBookTypeId());
        assertEquals(Set.of(bookB), Set.copyOf(BookTypeUtil.getPermBookTypeIds(List.of(b), null, 30)));
        // A null allocation collection gives null.
        assertNull(BookTypeUtil.findArcOrg(null, "A"));
    }
}
