/*
 * Describes one rule for replacing query filters, in one of two forms picked by the constructor.
 * The first maps a single source key to a target key and is marked DEFAULT_REPLACE_TYPE. The
 * second hands a list of source keys to a QueryFilterReplaceOperation and is marked
 * LAM_REPLACE_TYPE. Only the fields of the chosen form are set, and the others stay null.
 */
package kd.eafc.common.dto.query;

import java.util.List;

public class QueryFilterReplaceField {

    public static final int DEFAULT_REPLACE_TYPE = 1;
    public static final int LAM_REPLACE_TYPE = 2;

    /**
     * The constructor sets this, but setReplaceType can change it without filling or clearing the
     * fields of the other form.
     */
    private int replaceType;


    private String srcKey;
    private String tarKey;

    private List<String> srcKeys;

    private QueryFilterReplaceOperation operation;

    public QueryFilterReplaceField(String srcKey, String tarKey) {
        this.srcKey = srcKey;
        this.tarKey = tarKey;
        this.replaceType = DEFAULT_REPLACE_TYPE;
    }

    public QueryFilterReplaceField(List<String> srcKeys, QueryFilterReplaceOperation operation) {
        this.srcKeys = srcKeys;
        this.operation = operation;
        this.replaceType = LAM_REPLACE_TYPE;
    }

    public String getSrcKey() {
        return srcKey;
    }

    public void setSrcKey(String srcKey) {
        this.srcKey = srcKey;
    }

    public String getTarKey() {
        return tarKey;
    }

    public void setTarKey(String tarKey) {
        this.tarKey = tarKey;
    }

    public int getReplaceType() {
        return replaceType;
    }

    public void setReplaceType(int replaceType) {
        this.replaceType = replaceType;
    }

    public List<String> getSrcKeys() {
        return srcKeys;
    }

    public void setSrcKeys(List<String> srcKeys) {
        this.srcKeys = srcKeys;
    }

    public QueryFilterReplaceOperation getOperation() {
        return operation;
    }

    public void setOperation(QueryFilterReplaceOperation operation) {
        this.operation = operation;
    }
}
