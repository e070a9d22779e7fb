/*
 * Tests EafcUtil and the small helpers beside it (StringUtil, BigDecimalUtil, MathUtil, BeanUtils)
 * by direct input and expected output. Folder paths are built from the request context's tenant
 * and account, and one test checks them both without and with the upload-path setting. Settings
 * the tests add are removed in finally blocks, and the ConfigHelper cache is cleared, so later
 * tests read the setting as absent again.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.helper.ConfigHelper;

import org.junit.jupiter.api.Test;

class EafcUtilTest {

    /** Folders and URLs from the context and the upload-path setting, push arguments, a form's watermark, SQL rows as JSON */
    @Test
    void foldersPushArgsWatermarkAndSqlRows() {
        RequestContext c = RequestContext.get();
        // Every folder starts with "/tenant/account/".
        String base = "/" + c.getTenantId() + "/" + c.getAccountId() + "/";
        // Invoice folders carry today's date in yyyyMMdd form.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The first argument is null. The URL is the client context path with formId, accountId,
        // userId=Guest and pkId as query parameters.
        assertEquals(c.getClientFullContextPath() + "?formId=eafc_volume&accountId=" + c.getAccountId() + "&userId=Guest&pkId=7",
                EafcUtil.getGuestUrl(null, "eafc_volume", "7"));
        // Without the setting, the date comes first and "eafc/" follows it, for example base + day
        // + "/eafc/invoice/".
        assertEquals(base + day + "/eafc/invoice/", EafcUtil.getInvoiceDir("invoice"));
        assertEquals(base + "202405/eafc/A001/voucher/", EafcUtil.getArchiveDir("202405", "A001", "voucher"));
        assertTrue(EafcUtil.isArchiveDir(EafcUtil.getInvoiceDir("invoice")));
        // A path without the folder layout built above is not taken as an archive folder.
        assertFalse(EafcUtil.isArchiveDir("/tenant/files/a.pdf"));
        Rows.save("eafc_global_params", "eafc_configkey", "file_upload_path_config", "eafc_configvalue", "/data");
        try {
            assertTrue(EafcUtil.isConfigFileUploadPath());
            // With the setting, "eafc/" moves in front of the date or period, giving base +
            // "eafc/202405/A001/voucher/".
            assertEquals(base + "eafc/" + day + "/invoice/", EafcUtil.getInvoiceDir("invoice"));
            assertEquals(base + "eafc/202405/A001/voucher/", EafcUtil.getArchiveDir("202405", "A001", "voucher"));
        } finally {
            DeleteServiceHelper.delete("eafc_global_params", new QFilter("eafc_configkey", "=", "file_upload_path_config").toArray());
            // Clears the cached setting as well as the row, since a cached value would otherwise
            // outlive the delete.
            ConfigHelper.removeCache(Collections.singletonList("file_upload_path_config"));
        }

        List<ListSelectedRow> rows = List.of(new ListSelectedRow(11L));
        PushArgs args = EafcUtil.getPushArgs(rows, "eafc_voucher", "eafc_volume", "rule-1");
        assertEquals("eafc_voucher", args.getSourceEntityNumber());
        assertEquals("eafc_volume", args.getTargetEntityNumber());
        assertEquals("rule-1", args.getRuleId());
        // Saving and the conversion report are switched on, and the rights check is switched off.
        assertTrue(args.isAutoSave() && args.isBuildConvReport() && !args.isHasRight());
        // The same list instance is kept, not a copy.
        assertSame(rows, args.getSelectedRows());

        Rows.save("bos_watermark", "objectid", "eafc_g6_form", "text", "G6 mark");
        assertEquals("G6 mark", EafcUtil.getWaterMarkInfoFromSetting("eafc_g6_form").getText());
        // The form designer and an empty form id get no watermark, even though the lookup runs
        // against the same table.
        assertNull(EafcUtil.getWaterMarkInfoFromSetting("ide_formdesigner"));
        assertNull(EafcUtil.getWaterMarkInfoFromSetting(""));

        List<JSONObject> json = DB.query(DBRoute.meta, "select 7 as FID, 'A001' as FNUMBER", null, EafcUtil::parseSqlToList);
        // Column labels are lower-cased (FID becomes fid), and numbers stay JSON numbers.
        assertEquals("[{\"fid\":7,\"fnumber\":\"A001\"}]", json.toString());
    }

    /** The text helpers, each with a value it turns away */
    @Test
    void textHelpers() {
        assertEquals("EafcArcOrg", EafcUtil.convertStringName("eafc_arc_org"));
        // Each run of digits becomes one item, and the separators and the leading character are
        // dropped.
        assertEquals(List.of("2024", "05", "12"), EafcUtil.getNum("记2024-05-12"));
        // Each of %, =, + and # becomes "_".
        assertEquals("a_b_c_d_e", EafcUtil.replaceSpeSymbol("a%b=c+d#e"));
        assertEquals("'1','2'", EafcUtil.convertCollectionToString(List.of(1, 2)));
        assertEquals("", EafcUtil.convertCollectionToString(List.of()));
        assertEquals("1,2", EafcUtil.convertSetToStringNoDex(List.of(1, 2)));
        // Each dotted path gets an alias with "_" in place of the dot.
        assertEquals("org.number as org_number,name as name", EafcUtil.convertSqlFieldByStr("org.number,name"));
        // Duplicates in the first list and the order of the second do not matter.
        assertTrue(EafcUtil.isSubList(List.of(1, 2, 3, 3), List.of(3, 2)));
        // Same items and same length yield false, so this is not plain containment.
        assertFalse(EafcUtil.isSubList(List.of(1, 2), List.of(2, 1)));
        assertFalse(EafcUtil.isSubList(List.of(1, 2, 3), List.of(3, 4)));
        assertEquals(12L, EafcUtil.parseLong("12"));
        assertEquals(7L, EafcUtil.parseLong(7));
        assertEquals(0L, EafcUtil.parseLong(" "));
        // A value that is not a whole number, such as 3.5, gives 0 instead of being truncated.
        assertEquals(0L, EafcUtil.parseLong(3.5));
        assertTrue(EafcUtil.collectExceptionStackMsg(new IllegalStateException("boom")).contains("IllegalStateException: boom"));

        // "{}" and blank text count as empty, just as null does.
        assertTrue(StringUtil.isEmpty((Object) null) && StringUtil.isEmpty((Object) "{}") && StringUtil.isEmpty((Object) " "));
        assertTrue(StringUtil.isNotEmpty((Object) "0"));
        // Decimals are accepted, while a sign and a trailing dot are not.
        assertTrue(StringUtil.isNumeric("12.50") && !StringUtil.isNumeric("-1") && !StringUtil.isNumeric("1."));
        assertTrue(StringUtil.isLong("-12") && !StringUtil.isLong("1.0"));
        // isInteger rejects a leading zero, which isLong never meets here.
        assertTrue(StringUtil.isInteger("-12") && !StringUtil.isInteger("012"));
        assertEquals(1, StringUtil.getVoucherNoStartIndex("记-0012"));
        assertEquals(0, StringUtil.getVoucherNoStartIndex("0012"));
        // Text without any digit gives -1.
        assertEquals(-1, StringUtil.getVoucherNoStartIndex("记账"));
        assertEquals("34", StringUtil.extractLastNumber("ab12c34"));
        // extractLastNumber needs the digits at the very end and otherwise returns "";
        // getLastNumber takes the last digit run wherever it sits.
        assertEquals("", StringUtil.extractLastNumber("ab12c"));
        assertEquals("12", StringUtil.getLastNumber("ab12c"));
        assertEquals("A-001-", StringUtil.getTextBeforeLastNumber("A-001-0003"));
        assertEquals("A-001", StringUtil.getTextBeforeLastString("A-001-0003", "-"));
        // Only the part after the last dot is taken, and it is lower-cased; a name without a dot
        // gives "".
        assertEquals("pdf", StringUtil.getFileExt("scan.v2.PDF"));
        assertEquals("", StringUtil.getFileExt("README"));
        // The slash, colon, asterisk and question mark are removed, and the space stays.
        assertEquals("ab c.pdf", StringUtil.removeIllegalChars("a/b: c*?.pdf"));
        assertEquals(12L, StringUtil.transferStr2Long("12"));
        assertEquals(0L, StringUtil.transferStr2Long("1x"));
    }

    /** The first and last moment of a date's month (a last week that counts to the next year too), decimals, doubles, beans by class name */
    @Test
    void monthsNumbersAndBeans() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date[] month = EafcUtil.getStartAndEndDateByMonth(format.parse("2024-12-31 10:00:00"));
        // The result runs from the first day at 00:00:00 to the last day at 23:59:59.
        assertEquals(List.of("2024-12-01 00:00:00", "2024-12-31 23:59:59"), List.of(format.format(month[0]), format.format(month[1])));
        assertEquals(new BigDecimal("1.5"), BigDecimalUtil.transDecimal("1.5"));
        // Text that is not a number, and null, both give ZERO rather than an exception.
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.transDecimal("x"));
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.transDecimal(null));
        // The default pattern keeps two decimals; "#.##" drops the trailing zero.
        assertEquals("3.00", BigDecimalUtil.format(new BigDecimal("3")));
        assertEquals("3.5", BigDecimalUtil.format(new BigDecimal("3.50"), "#.##"));
        assertEquals("", BigDecimalUtil.format(null));
        // Parsed from text, 1.005 is exact and rounds half up to 1.01. Text with a comma gives "".
        assertEquals("1.01", BigDecimalUtil.transToPoint("1.005", 2));
        assertEquals("", BigDecimalUtil.transToPoint("1,0", 2));
        // The output has thousands grouping and two decimals.
        assertEquals("1,234.50", BigDecimalUtil.decimalFormat(new BigDecimal("1234.5")));
        // The tolerance absorbs the binary error of 0.1 + 0.2 but not a difference of 0.001.
        assertTrue(MathUtil.isEqual(0.1 + 0.2, 0.3));
        assertFalse(MathUtil.isEqual(1.0, 1.001));
        // The class name is trimmed before loading.
        assertEquals(ArrayList.class, BeanUtils.<Object>getNewBean(" java.util.ArrayList ").getClass());
        assertNull(BeanUtils.getBeanClass(""));
        // An unknown class name surfaces as ClassNotFoundException; it is not wrapped.
        assertThrows(ClassNotFoundException.class, () -> BeanUtils.getNewBean("kd.eafc.NoSuchBean"));
    }
}
