// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.ControlTypes.
package kd.bos.form;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.filter.FilterParameter;
import kd.bos.orm.query.QFilter;

/** Turns the control objects a page keeps in its cache to JSON and back (the stand-in knows FilterParameter). */
public class ControlTypes {

    private static final String TYPE = "_Type_";

    public static Object fromJsonStringToObj(String json) {
        JSONObject obj = JSONObject.parseObject(json);
        if (!FilterParameter.class.getSimpleName().equals(obj.getString(TYPE))) {
            throw new IllegalArgumentException("unknown control type: " + obj.getString(TYPE));
        }
        FilterParameter parameter = new FilterParameter();
        for (Object filter : obj.getJSONArray("QFilters")) {
            parameter.getQFilters().add(QFilter.fromSerializedString((String) filter));
        }
        return parameter;
    }

    public static String toJsonString(FilterParameter parameter) {
        JSONArray filters = new JSONArray();
        for (QFilter filter : parameter.getQFilters()) {
            filters.add(filter.toSerializedString());
        }
        JSONObject obj = new JSONObject(true);
        obj.put(TYPE, FilterParameter.class.getSimpleName());
        obj.put("QFilters", filters);
        return obj.toJSONString();
    }
}
