/*
 * Checks that FilePrintServiceImpl turns the files attached to a bill into printable output in two
 * ways. Setup saves a user and turns on the file watermark parameter for org 44. It also defines a
 * text watermark and attaches two PDFs and a PNG to the bill's file entry. The entry rows become
 * FileDto objects, and the same list goes to both calls. The merging call must give one temp-cache
 * url whose PDF holds every page and the mark text. The non-merging call must give one JSON object
 * per file, in entry order.
 */
package kd.eafc.common.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.eafc.common.Rows;
import kd.eafc.common.util.Fixtures;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

class FilePrintServiceImplTest {

    /** A bill's files (two PDFs and a picture) merged into one watermarked print PDF, or cached one by one */
    @Test
    void printFilesOfBill() throws Exception {
        long userId = Rows.save("bos_user", "name", "Carol", "number", "E4004");
        // The service is built for org 44, so the watermark switch is saved under that org id; the
        // mark text H4-PRINT is what the merged PDF is searched for.
        Rows.save("bos_parameter", "appid", "eafc_syset", "orgid", 44L, "key", "eafc_file_watermask", "value", Boolean.TRUE);
        Rows.save("bos_watermark", "objectid", "eafc_water_call_record", "type", "1", "texttype", "1", "text", "H4-PRINT");
        DynamicObject bill = Rows.of("eafc_base_bill", "eafc_file_sign", "PZ-0001");
        DynamicObjectCollection entry = bill.getDynamicObjectCollection("eafc_entryfile");
        // Each pair is a display name and its uploaded url; the fixtures give PDFs of one and two
        // pages and a 60 by 40 picture.
        String[][] files = {{"a.pdf", Rows.upload("/h4/a.pdf", Fixtures.pdf(1))},
                {"b.pdf", Rows.upload("/h4/b.pdf", Fixtures.pdf(2))}, {"a.png", Rows.upload("/h4/a.png", Fixtures.png(60, 40))}};
        for (String[] file : files) {
            DynamicObject row = entry.addNew();
            row.set("eafc_filename", file[0]);
            row.set("eafc_fileurl", file[1]);
            // The sign is derived from the file name, so the third row's sign is "sign-a.png",
            // which the last assertion checks.
            row.set("eafc_sign", "sign-" + file[0]);
        }
        Rows.save(bill);
        // A DTO carries only the form id and the entry row's primary key, which exists only after
        // the bill is saved.
        List<FilePrintServiceImpl.FileDto> dtos = new ArrayList<>();
        for (DynamicObject row : entry) {
            FilePrintServiceImpl.FileDto dto = new FilePrintServiceImpl.FileDto();
            dto.setFormId("eafc_base_bill");
            dto.setPk((Long) row.getPkValue());
            dtos.add(dto);
        }
        FilePrintServiceImpl service = new FilePrintServiceImpl(44L, userId);

        List<String> urls = service.printFileToPdf(dtos);
        // Merging yields a single url into the temp file cache, not one per file.
        assertEquals(1, urls.size());
        assertTrue(urls.get(0).contains("tempfile/print.do"));
        try (PDDocument merged = PDDocument.load(CacheFactory.getCommonCacheFactory().getTempFileCache().getInputStream(urls.get(0)))) {
            // Four pages come from one in a.pdf, two in b.pdf and one for the picture.
            assertEquals(4, merged.getNumberOfPages());
            assertTrue(Rows.pdfText(merged).contains("H4-PRINT"));
        }

        JSONArray each = service.printFileToPdfNotMerge(dtos);
        assertEquals(3, each.size());
        // The extension list shows the JSON objects keep the order of the entry rows.
        assertEquals("pdf,pdf,png", each.stream().map(o -> ((com.alibaba.fastjson.JSONObject) o).getString("ext")).collect(Collectors.joining(",")));
        assertEquals("sign-a.png", each.getJSONObject(2).getString("fileSign"));
    }
}
