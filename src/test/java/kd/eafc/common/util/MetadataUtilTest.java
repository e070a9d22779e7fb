/*
 * Tests MetadataUtil and the field-key helpers of EafcUtil on the book-type entity, which has an
 * entry eafc_allocate_org that points to eafc_arc_org. Known forms, fields, combo values and
 * dotted paths are checked against unknown ones; misses give "", an empty map or null rather than
 * an exception.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.property.BasedataProp;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.Rows;

import org.junit.jupiter.api.Test;

class MetadataUtilTest {

    /** The book type's form entity, combo names, fields by path, parent chain, field keys and select lists */
    @Test
    void metadataOfTheBookType() {
        // Registers the book type's form metadata, pointing at its entity, so that it can be
        // looked up by form number.
        Rows.save("bos_formmeta", "number", "eafc_book_type", "basedatafield", Rows.of("bos_entitymeta", "number", "eafc_book_type"));
        MainEntityType type = MetadataUtil.getFormEntityType("eafc_book_type");
        // The same cached instance is returned, not a new one.
        assertSame(EntityMetadataCache.getDataEntityType("eafc_book_type"), type);
        // Caption of combo value "2" on the eafc_book_typr field.
        assertEquals("账簿", MetadataUtil.getComboProperty(type, "eafc_book_typr", "2"));
        assertEquals("可用", EafcUtil.getComboItemProp(type, "enable", "1"));
        // A dotted path reaches a field inside the entry.
        DynamicProperty arcOrg = MetadataUtil.getDynamicPropertyByField(type, "eafc_allocate_org.eafc_arcorg");
        assertEquals("eafc_arc_org", ((BasedataProp) arcOrg).getBaseEntityId());
        // The chain runs from the entry up to the main entity, joined by " -> ".
        assertEquals("eafc_allocate_org -> eafc_book_type", MetadataUtil.getParentTree(arcOrg.getParent()));
        DynamicProperty orgType = MetadataUtil.getDynamicPropertyByField(
                EntityMetadataCache.getDataEntityType("eafc_arc_org"), "eafc_general_org.eafc_type");
        assertEquals("是", MetadataUtil.getComboProperty(orgType, "2"));
        assertTrue(MetadataUtil.existProperty(BusinessDataServiceHelper.newDynamicObject("eafc_book_type"), "eafc_book_typr"));

        Map<String, List<String>> keys = EafcUtil.getAllFieldKey("eafc_book_type");
        // Keys are grouped by the entity or entry that owns them, so the entry's name is not among
        // the main entity's keys.
        assertTrue(keys.get("eafc_book_type").containsAll(List.of("enable", "eafc_book_typr")), keys.toString());
        assertFalse(keys.get("eafc_book_type").contains("eafc_allocate_org"));
        assertTrue(keys.get("eafc_allocate_org").contains("eafc_arcorg"));
        assertEquals(keys, EafcUtil.getEntityFieldKey(type));
        String sql = EafcUtil.getAllFieldSql("eafc_book_type", "eafc_allocate_org");
        // Entry fields carry the entry name as prefix, and the list is comma-joined without a
        // trailing comma.
        assertTrue(List.of(sql.split(",")).containsAll(List.of("eafc_book_typr", "eafc_allocate_org.eafc_arcorg")) && !sql.endsWith(","), sql);
        PreparePropertysEventArgs e = new PreparePropertysEventArgs();
        EafcUtil.addFields(e, type);
        // addFields adds the same dotted keys to the event's field keys.
        assertTrue(e.getFieldKeys().containsAll(List.of("enable", "eafc_allocate_org.eafc_arcorg")), e.getFieldKeys().toString());
    }

    /** an unknown form, an unknown combo value, a field that is no combo, a path through a plain field */
    @Test
    void unknownFormsValuesAndPaths() {
        MainEntityType type = EntityMetadataCache.getDataEntityType("eafc_book_type");
        assertTrue(EafcUtil.getAllFieldKey("eafc_no_such_form").isEmpty());
        assertEquals("", EafcUtil.getAllFieldSql("eafc_no_such_form"));
        // Unknown combo values, and fields that are not combos, both give "".
        assertEquals("", MetadataUtil.getComboProperty(type, "eafc_book_typr", "9"));
        assertEquals("", EafcUtil.getComboItemProp(type, "eafc_allocate_org", "1"));
        // A path that continues through a plain field finds nothing.
        assertNull(MetadataUtil.getDynamicPropertyByField(type, "eafc_book_typr.name"));
        assertFalse(MetadataUtil.existProperty(BusinessDataServiceHelper.newDynamicObject("eafc_book_type"), "eafc_no_field"));
    }
}
