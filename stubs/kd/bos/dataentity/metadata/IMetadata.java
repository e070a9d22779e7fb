// Stand-in for the Kingdee Cosmic platform's interface kd.bos.dataentity.metadata.IMetadata.
package kd.bos.dataentity.metadata;

public interface IMetadata {
    String getName();

    String getAlias();
}
