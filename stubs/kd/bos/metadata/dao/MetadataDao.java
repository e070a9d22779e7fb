// Stand-in for the Kingdee Cosmic platform's class kd.bos.metadata.dao.MetadataDao.
package kd.bos.metadata.dao;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * Form metadata (forms and print templates) are the rows of "bos_formmeta" in the entity store.
 */
public class MetadataDao {

    /**
     * @return the id (as text) of the metadata with that number, or null when there is none
     */
    public static String getIdByNumber(String number, MetaCategory category) {
        DynamicObject row = QueryServiceHelper.queryOne("bos_formmeta", "id", new QFilter("number", "=", number).toArray());
        return row == null ? null : row.getString("id");
    }
}
