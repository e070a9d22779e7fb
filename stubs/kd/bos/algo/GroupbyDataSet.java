// Stand-in for the Kingdee Cosmic platform's interface kd.bos.algo.GroupbyDataSet (what DataSet.groupBy gives).
package kd.bos.algo;

/** A grouping of a DataSet by fields; finish() gives one row per group. */
public class GroupbyDataSet {
    private final DataSet source;
    private final String[] fields;

    GroupbyDataSet(DataSet source, String[] fields) {
        this.source = source;
        this.fields = fields;
    }

    public DataSet finish() {
        return source.distinct(fields);
    }
}
