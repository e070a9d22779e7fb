/*
 * Checks the permission path from end to end over the archive org tree. The test saves a default
 * book type and one allocated to org A01, grants the current user A01, and reads the permission
 * through PermCollection, RespPermEntityDto and EafcOrgUtil. The page cache keeps the first
 * result, so its supplier runs once and later grant changes do not reach the cached value. A cache
 * entry in an unreadable format raises KDBizException, and the finally block passes null to
 * setPermOrgs so the grant does not outlast the test.
 */
package kd.eafc.common.dto.perm;

import static org.junit.jupiter.api.Assertions.*;
import static kd.eafc.common.util.OrgTree.*;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IPageCache;
import kd.bos.mvc.form.FormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.constant.custom.cache.CacheTypeConstant;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.PageUtils;

import org.junit.jupiter.api.Test;

class PermCollectionTest {

    /** The permission kept in the page cache, then per app and entity with the book types of the permitted orgs */
    @Test
    void permissionInThePageCacheAndBookTypes() {
        Map<Long, Long> ids = archiveOrgs();
        long a01 = ids.get(A01), b = ids.get(B);
        // This book type has no allocated orgs and is returned for both A01 and B below.
        long main = Rows.save("eafc_book_type", "number", "defaul_main", "name", "管理账簿", "enable", "1");
        long bookA01 = Rows.save(Rows.of("eafc_book_type", "number", "A01_2024", "name", "财务部账簿", "enable", "1"));
        var book = BusinessDataServiceHelper.loadSingle(bookA01, "eafc_book_type");
        // A01's book gets an allocated-org entry pointing at the org row and is then saved a
        // second time.
        book.getDynamicObjectCollection("eafc_allocate_org").addNew().set("eafc_arcorg", BusinessDataServiceHelper.loadSingle(a01, "eafc_arc_org"));
        Rows.save(book);
        long user = RequestContext.get().getCurrUserId();
        PermissionServiceHelper.setPermOrgs(user, List.of(a01));
        try {
            IPageCache cache = new FormView(new FormShowParameter()).getPageCache();
            // The supplier asks for permission on app eafc_collect, entity eafc_volume and the
            // given permission item.
            PermCollection first = PermCollection.getInstance(cache, () -> PageUtils.hasPermOrgIds("eafc_collect", "eafc_volume", "47150e89000000ac"), false);
            // This supplier throws, so the assertion two lines down proves the cached result was
            // used instead.
            PermCollection again = PermCollection.getInstance(cache, () -> {
                throw new IllegalStateException("asked again");
            }, false);
            assertEquals(List.of(a01), first.getPermOrgResult().getHasPermOrgs());
            assertEquals(List.of(a01), again.getPermOrgResult().getHasPermOrgs());

            RespPermEntityDto resp = PermCollection.getRespPermEntityDto(List.of(new RepPermEntityDto(user, "eafc_collect", "eafc_volume")), false);
            assertEquals(List.of(a01), resp.getPermOrgIds("eafc_collect", "eafc_volume"));
            // An entity with no permission gives an empty list, not null.
            assertEquals(List.of(), resp.getPermOrgIds("eafc_collect", "eafc_voucher"));
            resp.loadAllBookType();
            // A01 sees its own book and the default one; B sees only the default.
            assertEquals(Set.of(bookA01, main), resp.getPermBookTypeIds(List.of(a01)));
            assertEquals(Set.of(main), resp.getPermBookTypeIds(List.of(b)));

            RespPermEntityDto cached = EafcOrgUtil.getRespPermEntityDto(cache);
            assertEquals(List.of(a01), cached.getPermOrgIds("eafc_collect", "eafc_volume"));
            // The grant switches to B after the cache was filled, yet the cached response still
            // answers for A01.
            PermissionServiceHelper.setPermOrgs(user, List.of(b));
            assertEquals(Set.of(bookA01, main), EafcOrgUtil.getRespPermEntityDto(cache).getPermBookTypeIds(List.of(a01)));
            // A value that is not Base64 is not reloaded; the call fails with a message asking the
            // user to re-enter the app.
            cache.put(CacheTypeConstant.CACHE_LOCAL_SYSET_PERM_ORGIDS, "not base64");
            assertEquals("缓存格式已更新,请重新进入当前应用", assertThrows(KDBizException.class, () -> EafcOrgUtil.getRespPermEntityDto(cache)).getMessage());
        } finally {
            PermissionServiceHelper.setPermOrgs(user, null);
        }
    }
}
