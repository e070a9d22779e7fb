// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.watermark.WaterMarkCache.
package kd.bos.form.watermark;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * Watermark settings are the rows of "bos_watermark" in the entity store, one per form (objectid).
 */
public class WaterMarkCache {

    /**
     * @return the watermark set for the form, or null when the form has none
     */
    public static WaterMark loadFromCache(String formId) {
        DynamicObject row = QueryServiceHelper.queryOne("bos_watermark", "text,texttype,picture,type,level,objectid",
                new QFilter("objectid", "=", formId).toArray());
        if (row == null) {
            return null;
        }
        WaterMark waterMark = new WaterMark();
        waterMark.setText(row.getString("text"));
        waterMark.setTextType(row.getString("texttype"));
        waterMark.setPicture(row.getString("picture"));
        waterMark.setType(row.getString("type"));
        waterMark.setLevel(row.getString("level"));
        waterMark.setObjectId(row.getString("objectid"));
        return waterMark;
    }
}
