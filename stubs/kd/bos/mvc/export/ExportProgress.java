// Stand-in for the Kingdee Cosmic platform's class kd.bos.mvc.export.ExportProgress.
package kd.bos.mvc.export;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Progress of an export, fed back to the page: it keeps what it was given, in order. */
public class ExportProgress {

    private final List<Map<String, Object>> custData = new ArrayList<>();

    public void feedbackCustData(Map<String, Object> data) {
        custData.add(data);
    }

    public List<Map<String, Object>> getCustData() {
        return custData;
    }
}
