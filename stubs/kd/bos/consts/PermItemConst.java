// Stand-in for the Kingdee Cosmic platform's interface kd.bos.consts.PermItemConst (the project extends it and reads none of its constants).
package kd.bos.consts;

public interface PermItemConst {
}
