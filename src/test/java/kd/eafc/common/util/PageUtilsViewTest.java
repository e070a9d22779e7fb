/*
 * Tests page-level helpers of PageUtils and MetadataUtil on fixture form views, run under the
 * DFixture.Isolated extension. The first test takes a child list page through its life: it is
 * registered on the parent under a key, found again, refreshed, read for its filters and org, then
 * closed through the helper; it then drives check progress and control visibility on the parent
 * form. The second test covers the rules around those helpers: a child closed directly, field
 * captions for present and absent fields, and which source DyObjOrModel reads when it holds both a
 * bill object and a form model.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.filter.FilterParameter;
import kd.bos.form.FormShowParameter;
import kd.bos.form.container.Container;
import kd.bos.form.control.Control;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.data.DyObjOrModel;
import kd.eafc.common.plugin.DFixture;

@ExtendWith(DFixture.Isolated.class)
class PageUtilsViewTest {

    /**
     * Property names are kept in filter order, so assertions check both which filters came back
     * and their sequence.
     */
    static List<String> properties(List<QFilter> filters) {
        return filters.stream().map(QFilter::getProperty).collect(Collectors.toList());
    }

    // Child pages found again by key and closed; serialized page cache; a list's filters from its page cache
    // (custom, special and list-view filters) and its org; check progress; shown and hidden keys.
    @Test
    void pageHelpers() {
        FormView view = DFixture.form("eafc_d12_bill");
        ListView list = new ListView(new FormShowParameter(), "eafc_voucher");
        view.addChildView(list);
        // The child's page id is cached on the parent under the key, and getChildView resolves
        // that key back to the same ListView instance.
        PageUtils.putChildPageIdCache(view, list.getPageId(), "PZ-tab1");
        assertSame(list, PageUtils.getChildView(view, "PZ-tab1"));
        // The refresh is observed through the operations the list view records, which must be
        // exactly one refresh.
        PageUtils.refreshList(list);
        assertEquals(List.of("refresh"), list.getInvokedOperations());
        // A value stored through the serializing cache comes back equal, and the default is not
        // used because the key exists.
        PageUtils.putPageCacheSer(view.getPageCache(), "ids", new java.util.ArrayList<>(List.of(1L, 2L)));
        assertEquals(List.of(1L, 2L), PageUtils.getPageCacheSerOrElse(view.getPageCache(), "ids", List.of()));

        FilterParameter custom = new FilterParameter();
        custom.getQFilters().add(new QFilter("eafc_arcorg", "in", List.of(7L, 8L)));
        // Three filter sources are prepared: the bill list control's filter parameter, a
        // serialized QFilter under the control key plus _sdpq, and list-view filter JSON under the
        // control key plus lvf.
        list.addControl("billlistap", new BillList()).setFilterParameter(custom);
        list.getPageCache().put("billlistap_sdpq", new QFilter("eafc_data_stauts", "=", "2").toSerializedString());
        JSONObject lvf = new JSONObject();
        // Only the QFilterDto entry is turned into a filter; the entry of another type with an
        // empty filter adds nothing.
        lvf.put("Filters", List.of(Map.of("_Type_", "QFilterDto", "Filter", new QFilter("billno", "like", "PZ%").toSerializedString()),
                Map.of("_Type_", "Other", "Filter", "")));
        list.getPageCache().put("billlistaplvf", lvf.toJSONString());
        // Filters come back in source order: the control's custom filter, then the cached special
        // filter, then the list-view filter.
        assertEquals(List.of("eafc_arcorg", "eafc_data_stauts", "billno"), properties(PageUtils.getViewFilters(list)));
        // The org id is read from the org filter's value list, whose first value is 7.
        assertEquals(7L, PageUtils.getViewFilterOrgId(list));

        // Removing the cached child closes the child page and drops the key, so the next lookup
        // returns null.
        PageUtils.removeChildPageCache(view, "PZ-tab1");
        assertTrue(list.isClosed());
        assertNull(PageUtils.getChildView(view, "PZ-tab1"));

        view.getModel().setValue("eafc_check_error", 1);
        view.getModel().setValue("eafc_check_success", 2);
        view.getModel().setValue("eafc_check_count", 4);
        ProgressBar bar = view.addControl("eafc_progress", new ProgressBar());
        ProgressEvent progress = new ProgressEvent(bar);
        // Progress is errors plus successes over the count, as a percentage: (1 + 2) / 4 gives 75,
        // and the result text reports 2 passed and 1 failed.
        PageUtils.refreshResult(view.getModel(), progress);
        assertEquals(75, progress.getProgress());
        assertEquals("2个文件通过，1个未通过", view.getModel().getValue("eafc_result"));
        view.getModel().setValue("eafc_check_success", 3);
        // With 3 successes, (1 + 3) / 4 gives 100, and at 100 the progress bar is also stopped.
        PageUtils.refreshResult(view.getModel(), progress);
        assertEquals(100, progress.getProgress());
        assertTrue(bar.isStopped());

        // 0 hides and 1 shows, applied in call order, so eafc_b ends up visible after first being
        // hidden and eafc_a stays hidden.
        PageUtils.hideOrShow(view, 0, List.of("eafc_a", "eafc_b"));
        PageUtils.hideOrShow(view, 1, List.of("eafc_b"));
        assertFalse(view.getVisible("eafc_a"));
        assertTrue(view.getVisible("eafc_b"));
        Container container = view.addControl("eafc_flex", new Container());
        container.getItems().addAll(List.of(new Control(), new Control()));
        container.getItems().get(0).setKey("eafc_c");
        container.getItems().get(1).setKey("eafc_d");
        // Hiding the container hides each of its items on the view by their keys.
        MetadataUtil.setContainerVisible(container, false);
        assertFalse(view.getVisible("eafc_c") || view.getVisible("eafc_d"));
    }

    // A page whose child was closed elsewhere forgets it; a field's caption (unknown when the entity
    // lacks it); the form model wins over the bill object when both are held.
    @Test
    void pageHelperRules() {
        FormView view = DFixture.form("eafc_d12_bill", "eafc_amount", new FieldEdit(), "eafc_nowhere", new FieldEdit());
        FormView child = new FormView(new FormShowParameter());
        view.addChildView(child);
        PageUtils.putChildPageIdCache(view, child.getPageId(), "k");
        // The child is closed directly, not through the helper; getChildView then returns null and
        // also removes the cache entry page_id_cache plus the key.
        child.close();
        assertNull(PageUtils.getChildView(view, "k"));
        assertNull(view.getPageCache().get("page_id_cachek"));

        Rows.save("eafc_d12_bill", "eafc_amount", java.math.BigDecimal.ONE);
        AbstractFormPlugin plugin = new AbstractFormPlugin() {
        };
        plugin.setView(view);
        // For a field the entity has, the expected name here is eafc_amount; for eafc_nowhere,
        // which the entity lacks, the fallback text is returned instead of an error.
        assertEquals("eafc_amount", MetadataUtil.getFormFieldName(plugin, "eafc_amount"));
        assertEquals("未知名称", MetadataUtil.getFormFieldName(plugin, "eafc_nowhere"));

        DynamicObject bill = Rows.of("eafc_d12_bill", "billno", "B-1");
        DyObjOrModel both = new DyObjOrModel(bill, view.getModel());
        // set reaches the bill, which reads B-2 afterwards, while get prefers the model's M-2;
        // with a null model get falls back to the bill.
        both.set("billno", "B-2");
        view.getModel().setValue("billno", "M-2");
        assertEquals("B-2", bill.getString("billno"));
        assertEquals("M-2", both.get("billno"));
        assertEquals("B-2", new DyObjOrModel(bill, null).get("billno"));
    }
}
