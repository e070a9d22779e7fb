// Stand-in for the Kingdee Cosmic platform's class kd.bos.bill.AbstractBillPlugIn.
package kd.bos.bill;

import kd.bos.form.plugin.AbstractFormPlugin;

/** A bill plug-in: the form plug-in's events and view. */
public abstract class AbstractBillPlugIn extends AbstractFormPlugin {
}
