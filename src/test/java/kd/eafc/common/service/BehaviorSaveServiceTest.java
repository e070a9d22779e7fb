/*
 * Exercises BehaviorSaveService against stored rows and reads the results back from
 * fpy_behavior_log through the behaviors helper. saveAndDelete creates a user with two user types
 * and switches the request context's user and org to that user and to BOS_ORG, so the service logs
 * and registers that user. It then checks duplicate saves, the logged user fields, the
 * fpy_org_user register, deletion and code "0". upstreamBehaviour stores a voucher with creator,
 * poster and auditor fields and checks which behaviour codes the service derives from them.
 */
package kd.eafc.common.service;

import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class BehaviorSaveServiceTest {

    /**
     * Joins the eafc_behavior values of every log row for the bill id into a comma list, in query
     * order; no rows gives the empty string, which the check after saving "0" relies on.
     */
    private static String behaviors(long billId) {
        return QueryServiceHelper.query("fpy_behavior_log", "eafc_behavior", new QFilter("eafc_bill_relationid", "=", billId).toArray(),
                "eafc_behavior").stream().map(r -> r.getString("eafc_behavior")).collect(Collectors.joining(","));
    }

    /** Behaviour logs of files by the current user (name, org, types in the user register), kept once, removed */
    @Test
    void saveAndDelete() {
        DynamicObject user = Rows.of("bos_user", "name", "张会计", "number", "F10");
        // Each user type is saved before it is referenced, so the user's usertypes entries point
        // at persisted rows; the register check later expects their names joined as "会计;出纳".
        for (String type : new String[]{"会计", "出纳"}) {
            DynamicObject userType = Rows.of("bos_usertype", "name", type);
            Rows.save(userType);
            user.getDynamicObjectCollection("usertypes").addNew().set("fbasedataid", userType);
        }
        long userId = Rows.save(user);
        RequestContext context = RequestContext.get();
        // Current user and org are captured here and put back after the last assertion, since the
        // service takes the acting user and org from the request context.
        long[] before = {context.getCurrUserId(), context.getOrgId()};
        context.setUserId(userId);
        context.setOrgId((Long) ArcRows.BOS_ORG.getPkValue());
        long file = ArcRows.file(PZ, "记-101");
        DynamicObject[] files = BusinessDataServiceHelper.load(new Object[]{file}, EntityMetadataCache.getDataEntityType("eafc_base_bill"));

        // Saving "4" twice and then "5" must yield "4,5", so a code already logged for the file is
        // not written again.
        BehaviorSaveService.saveBehavior(files, "4");
        BehaviorSaveService.saveBehavior(files, "4");
        BehaviorSaveService.saveBehavior(files, "5");
        assertEquals("4,5", behaviors(file));
        DynamicObject log = QueryServiceHelper.queryOne("fpy_behavior_log", "eafc_user_name,eafc_user_org,eafc_data_stauts",
                new QFilter("eafc_bill_relationid", "=", file).toArray());
        // User name, the name of BOS_ORG and data status "2" are read off the single log row and
        // compared as one pipe-joined string.
        assertEquals("张会计|集团本部|2", log.getString("eafc_user_name") + "|" + log.getString("eafc_user_org") + "|" + log.getString("eafc_data_stauts"));
        DynamicObject[] registered = BusinessDataServiceHelper.load("fpy_org_user", "eafc_user_type", new QFilter("eafc_userid", "=", userId).toArray());
        // Exactly one fpy_org_user row is expected for the user after three saves, so registration
        // does not duplicate.
        assertEquals(1, registered.length);
        assertEquals("会计;出纳", registered[0].get("eafc_user_type"));

        BehaviorSaveService.deleteBehavior(files, "4");
        assertEquals("5", behaviors(file));
        // After code "0" no behaviour rows remain for the file, so the joined result is empty.
        BehaviorSaveService.saveBehavior(files, "0");
        assertEquals("", behaviors(file));
        context.setUserId(before[0]);
        context.setOrgId(before[1]);
    }

    /** The upstream bill's own history (made, posted, audited) logged with its dates and people */
    @Test
    void upstreamBehaviour() {
        long voucher = ArcRows.file(PZ, "记-102");
        Rows.save(Rows.of("eafc_voucher", "id", voucher, "eafc_business", PZ, "eafc_arcorg", ArcRows.ORG, "fpy_creator", "李四",
                "fpy_createtime", DateUtils.parseDate("2024-01-02"), "eafc_accounter", "王五", "eafc_posting_date", DateUtils.parseDate("2024-01-05"),
                "eafc_auditing", "赵六", "eafc_audit_date", DateUtils.parseDate("2024-01-04")));
        // From the voucher's creator, poster and auditor fields the service is expected to log
        // codes 10, 11 and 8, in that query order, and the code 8 row carries the creator 李四.
        BehaviorSaveService.saveUpstreamBehavior(voucher, "eafc_voucher");
        assertEquals("10,11,8", behaviors(voucher));
        assertEquals("李四", QueryServiceHelper.queryOne("fpy_behavior_log", "eafc_user_name", new QFilter("eafc_bill_relationid", "=", voucher)
                .and("eafc_behavior", "=", "8").toArray()).getString("eafc_user_name"));
    }
}
