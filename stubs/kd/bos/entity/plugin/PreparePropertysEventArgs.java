// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.plugin.PreparePropertysEventArgs.
package kd.bos.entity.plugin;

import java.util.ArrayList;
import java.util.List;

/** An operation asks which fields to load; plug-ins add their field keys. */
public class PreparePropertysEventArgs {

    private final List<String> fieldKeys = new ArrayList<>();

    public List<String> getFieldKeys() {
        return fieldKeys;
    }
}
