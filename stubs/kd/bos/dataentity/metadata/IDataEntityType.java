// Stand-in for the Kingdee Cosmic platform's interface kd.bos.dataentity.metadata.IDataEntityType.
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public interface IDataEntityType extends IMetadata {
    IDataEntityType getParent();

    DataEntityPropertyCollection getProperties();
}
