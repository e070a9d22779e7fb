/*
 * Holds the outcome of one inspection (number, name, integer level, accept flag, reason text and a
 * list of JSON detail objects) and moves it to and from JSON. The string constructor reads the
 * same keys that toString writes, so a result can be stored as text and rebuilt later.
 */
package kd.eafc.common.dto.archive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;

public class InspectResult {
    /**
     * 图号
     */
    private String number;
    /**
     * 图名
     */
    private String name;
    /**
     * 质量等级
     */
    private int level;
    /**
     * 是否接受
     */
    private boolean access;
    /**
     * 质量评级原因
     */
    private String reason;
    /*
     * 不合格点详细描述
     */
    private List<JSONObject> detail;

    public InspectResult(){
    }

    public InspectResult(String number, String name, int level, boolean access, String reason, List<JSONObject> detail) {
        this.number = number;
        this.name = name;
        this.level = level;
        this.access = access;
        // Only this constructor limits the reason to 2000 characters, so a 2500-character reason
        // keeps its first 2000; setReason stores any length.
        if(StringUtils.isNotEmpty(reason) && reason.length()>2000){
            reason = reason.substring(0,2000);
        }
        this.reason = reason;
        this.detail = detail;
    }

    /**
     * Null or empty text returns at once and leaves every field at its default: null strings,
     * level 0, access false and detail null.
     */
    public InspectResult(String resultStr){
        if(StringUtils.isEmpty(resultStr)){
            return;
        }
        JSONObject resultJson = JSON.parseObject(resultStr);
        if(resultJson==null){
            return;
        }
        this.number = resultJson.getString("number");
        // level and access are unboxed into primitives, so the JSON must hold both keys for
        // parsing to finish.
        this.level = resultJson.getInteger("level");
        this.access = resultJson.getBoolean("access");
        this.reason = resultJson.getString("reason");
        this.name = resultJson.getString("name");
        JSONArray detailArray = resultJson.getJSONArray("detail");
        // A missing or empty "detail" array leaves detail null, not an empty list.
        if(detailArray==null || detailArray.isEmpty()){
            return;
        }
        detail = new ArrayList<>(detailArray.size());
        for(int i=0;i<detailArray.size();i++){
            JSONObject detailInfo = detailArray.getJSONObject(i);
            // Null or empty elements are dropped, so the list can be shorter than the source
            // array.
            if(detailInfo!=null && !detailInfo.isEmpty()){
                this.detail.add(detailInfo);
            }
        }
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<JSONObject> getDetail() {
        return detail;
    }

    public void setDetail(List<JSONObject> detail) {
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString(){
        JSONObject jsonResult = new JSONObject();
        jsonResult.put("number",number);
        jsonResult.put("level",level);
        jsonResult.put("access",access);
        jsonResult.put("reason",reason);
        jsonResult.put("detail",detail);
        jsonResult.put("name",name);
        // Keys match those read by the string constructor, so the output can be parsed back into
        // an equal result, apart from any reason truncation.
        return jsonResult.toJSONString();
    }
}
