package kd.eafc.common.service.impl;

import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dlock.DLock;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.mvc.form.FormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;

import org.junit.jupiter.api.Test;

class VoucherVolumeBoxServiceImplTest {
    final VoucherVolumeBoxServiceImpl service = new VoucherVolumeBoxServiceImpl();

    /**
     * Returns the pk of a PZ volume, with nameValues as extra field/value pairs.
     */
    private static Object volume(String number, Object... nameValues) {
        return ArcRows.volume(PZ, number, nameValues).getPkValue();
    }

    private static long newBox(String number) {
        return Rows.save("eafc_voucher_soft_box", "eafc_arcorg", ArcRows.ORG, "eafc_book_type", ArcRows.BOOK, "eafc_box_num", number);
    }

    private static DynamicObject box(Object id) {
        return BusinessDataServiceHelper.loadSingle(id, "eafc_voucher_soft_box");
    }

    /** Three volumes loaded into a box (counts, number range), one unbound, then the rest (the empty box is removed) */
    @Test
    void loadAndUnbind() {
        // File counts 2 + 3 + 1 = 6, and the numbers 0301, 0302, 0305 have a gap after 0302.
        Object a = volume("0301", "eafc_filecount", 2);
        Object b = volume("0302", "eafc_filecount", 3);
        Object c = volume("0305", "eafc_filecount", 1);
        long file = ArcRows.file(PZ, "记-31", "eafc_volume_relationid", a);
        long boxId = newBox("H-31");
        assertEquals(true, service.loadVolumeIntoBox(boxId, new Object[]{a, b, c}).get("success"));
        DynamicObject box = box(boxId);
        // 3 volumes, 6 files, book "3"; consecutive numbers form one span and the gap starts a new
        // one after 、.
        assertEquals("3|6|3|0301-0302、0305", box.getInt("eafc_used_capacity") + "|" + box.getInt("eafc_billcount") + "|"
                + box.getString("eafc_book") + "|" + box.getString("eafc_volume"));
        assertEquals("H-31", ArcRows.row("eafc_volume", "eafc_boxnumber", b).getString("eafc_boxnumber"));
        // Loading a volume also sets the box on that volume's files.
        assertEquals(boxId, ArcRows.row("eafc_base_bill", "eafc_box", file).getLong("eafc_box"));

        assertEquals(true, service.unbindVolumeBox(new Object[]{b}).get("success"));
        box = box(boxId);
        // Without 0302 there are 2 volumes with 2 + 1 = 3 files, and the range is shown as the
        // single span 0301-0305.
        assertEquals("2|3|0301-0305", box.getInt("eafc_used_capacity") + "|" + box.getInt("eafc_billcount") + "|" + box.getString("eafc_volume"));
        assertEquals(0L, ArcRows.row("eafc_volume", "eafc_box", b).getLong("eafc_box"));
        service.unbindVolumeBox(new Object[]{a, c});
        // Unbinding the last volumes deletes the box itself.
        assertNull(box(boxId));
    }

    /** Volumes numbered with a letter prefix are boxed, the range taken from their digits */
    @Test
    void loadPrefixedNumbers() {
        long boxId = newBox("H-35");
        // The range keeps the letter prefix of the first and last numbers.
        assertEquals(true, service.loadVolumeIntoBox(boxId, new Object[]{volume("A0001"), volume("A0002")}).get("success"));
        assertEquals("A0001-A0002", box(boxId).getString("eafc_volume"));
    }

    /** Unbinding from a box another holder has locked fails instead of reporting success */
    @Test
    void unbindLockedBox() throws InterruptedException {
        Object v = volume("0321");
        long boxId = newBox("H-36");
        service.loadVolumeIntoBox(boxId, new Object[]{v});
        // The thread ends without unlocking, so the lock stays with another holder; the key must
        // match the one the service locks, spelling included.
        Thread holder = new Thread(() -> DLock.create("eafc_volumn_box_edit:" + boxId).lock());
        holder.start();
        holder.join();
        // A held lock throws KDBizException rather than returning success = false.
        assertThrows(KDBizException.class, () -> service.unbindVolumeBox(new Object[]{v}));
    }

    /** Refused loads and unbinds, the broken-number check, printing boxed volumes only */
    @Test
    void refusalsGapsAndPrint() {
        // A volume with eafc_volume_stauts "1" is refused when loading.
        Object open = volume("0311", "eafc_volume_stauts", "1");
        Map<String, Object> refused = service.loadVolumeIntoBox(newBox("H-33"), new Object[]{open});
        assertEquals(false, refused.get("success"));
        Map<String, Object> notBoxed = service.unbindVolumeBox(new Object[]{open});
        // The message names the volume number in brackets; it is passed as the failure text to
        // show the actual message.
        assertTrue(((String) notBoxed.get("message")).contains("[0311]的案卷未装盒"), (String) notBoxed.get("message"));

        DynamicObject volume = BusinessDataServiceHelper.loadSingle(open, "eafc_volume");
        for (String code : new String[]{"记-1", "记-2", "记-5", "记-6"}) {
            ArcRows.file(PZ, code, "eafc_volume_relationid", open);
        }
        // With codes 1, 2, 5, 6, the single gap is reported by its bounding codes, "记-2 ~ 记-5".
        assertEquals("登记归档_案卷内凭证存在断号：记-2 ~ 记-5", service.checkBrokenNumber(new DynamicObject[]{volume}, null).getString("errStr"));

        long fileBox = newBox("H-34");
        long file = ArcRows.file(PZ, "记-34", "eafc_file_sign", "2024-04记");
        // When a file is loaded directly, the box name is taken from the file's sign and the file
        // gets the box number in eafc_box_no.
        service.loadFileIntoBox(fileBox, new Object[]{file}, false, false);
        assertEquals("1|1|2024-04记|H-34", box(fileBox).getInt("eafc_used_capacity") + "|" + box(fileBox).getInt("eafc_billcount") + "|"
                + box(fileBox).getString("eafc_box_name") + "|" + ArcRows.row("eafc_voucher", "eafc_box_no", file).getString("eafc_box_no"));

        // The view records notifications and opened URLs; the service looks for the billlistap
        // control, so it must be added.
        AbstractFormPlugin plugin = new AbstractFormPlugin() { };
        FormView view = new FormView(new FormShowParameter());
        view.addControl("billlistap", new BillList());
        plugin.setView(view);
        // The print template must exist as form metadata on eafc_volume.
        Rows.save("bos_formmeta", "number", "eafc_f3_box_tpl", "name", "Box label", "entitynumber", "eafc_volume");
        service.printVolumeBox("eafc_f3_box_tpl", new Object[]{open}, plugin);
        // An unboxed volume only produces a notification and opens no URL.
        assertTrue(view.getNotifications().get(0).contains("[0311]的案卷未装盒"));
        Object boxed = volume("0312", "eafc_box", newBox("H-32"));
        service.printVolumeBox("eafc_f3_box_tpl", new Object[]{boxed}, plugin);
        assertTrue(view.getOpenedUrls().get(0).contains("tempfile"));
        service.volumeUnbindBox(new Object[]{boxed}, plugin);
        assertEquals("success:解绑档案盒成功", view.getNotifications().get(1));
    }
}
