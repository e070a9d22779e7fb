/*
 * Checks InputInvoiceTypeEnum's look-ups by type string, by long code, by AWS type and to the
 * entity name, and its predicates for paper types, PDF generation and VAT. Unknown input gives a
 * different result per method: null, 0L, an empty string, ALL_INVOICE or false.
 */
package kd.eafc.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.eafc.common.model.invoice.type.SpecialInvoice;
import kd.eafc.common.model.invoice.type.items.SpecialItems;
import org.junit.jupiter.api.Test;

class InputInvoiceTypeEnumTest {

    /**
     * Special paper invoices ("4") serve as the main case, checked from every direction.
     */
    @Test
    void looksUpByTypeCodeAndEntity() {
        InputInvoiceTypeEnum special = InputInvoiceTypeEnum.getByType("4");
        assertSame(InputInvoiceTypeEnum.SPECIAL_PAPER, special);
        assertSame(SpecialInvoice.class, special.getEntityClazz());
        assertSame(SpecialItems.class, special.getEntryClazz1());
        // The long code maps back to the same constant that type "4" gave.
        assertSame(special, InputInvoiceTypeEnum.getByCode(961640097369875456L));
        assertEquals("eafc_inv_special", InputInvoiceTypeEnum.getEntity(special.getCode()));
        // BOAT_INVOICE maps to the transport entity, so an entity name can belong to more than one
        // type.
        assertEquals("eafc_inv_transport", InputInvoiceTypeEnum.getEntity(InputInvoiceTypeEnum.BOAT_INVOICE.getCode()));
        // an AWS type, and a numeric code given where an AWS type is expected
        assertSame(InputInvoiceTypeEnum.ELECTRIC_SPECIAL, InputInvoiceTypeEnum.getInvoiceType("27"));
        // The code given as a string comes back unchanged as SPECIAL_PAPER's code.
        assertEquals(special.getCode(), InputInvoiceTypeEnum.getInvoiceTypeByAwsType("961640097369875456"));
        assertTrue(InputInvoiceTypeEnum.getPaperTypes().contains("4"));
        // Special paper can produce a PDF, taxi invoices cannot; VAT covers electric ordinary
        // invoices but not train tickets.
        assertTrue(InputInvoiceTypeEnum.canGeneratePdf(special.getCode()));
        assertFalse(InputInvoiceTypeEnum.canGeneratePdf(InputInvoiceTypeEnum.TAXI_INVOICE.getCode()));
        assertTrue(InputInvoiceTypeEnum.isVatInvoiceType(InputInvoiceTypeEnum.ELECTRIC_ORDINARY.getCode()));
        assertFalse(InputInvoiceTypeEnum.isVatInvoiceType(InputInvoiceTypeEnum.TRAIN_INVOICE.getCode()));
    }

    @Test
    void unknownValuesGiveNothing() {
        assertNull(InputInvoiceTypeEnum.getByType("99"));
        assertNull(InputInvoiceTypeEnum.getByCode(1L));
        // An unknown or empty AWS type gives 0L rather than null.
        assertEquals(0L, InputInvoiceTypeEnum.getInvoiceTypeByAwsType("99"));
        assertEquals(0L, InputInvoiceTypeEnum.getInvoiceTypeByAwsType(""));
        // A non-numeric string falls back to ALL_INVOICE, whereas getByType gives null for an
        // unknown value.
        assertSame(InputInvoiceTypeEnum.ALL_INVOICE, InputInvoiceTypeEnum.getInvoiceType("abc"));
        // An unknown code gives an empty entity name.
        assertEquals("", InputInvoiceTypeEnum.getEntity(1L));
        // Null input gives false rather than an exception.
        assertFalse(InputInvoiceTypeEnum.isVatInvoiceType(null));
    }
}
