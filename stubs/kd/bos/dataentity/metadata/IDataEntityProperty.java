// Stand-in for the Kingdee Cosmic platform's interface kd.bos.dataentity.metadata.IDataEntityProperty.
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.LocaleString;

public interface IDataEntityProperty extends IMetadata {
    IDataEntityType getParent();

    LocaleString getDisplayName();
}
