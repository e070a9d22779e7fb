// Stand-in for the Kingdee Cosmic platform's class kd.bos.metadata.dao.MetaCategory.
package kd.bos.metadata.dao;

public enum MetaCategory {
    Form
}
