// Stand-in for the Kingdee Cosmic platform's class kd.bos.report.plugin.AbstractReportFormPlugin.
package kd.bos.report.plugin;

import kd.bos.form.plugin.AbstractFormPlugin;

/** A report form plug-in: the form plug-in's events and view. */
public abstract class AbstractReportFormPlugin extends AbstractFormPlugin {
}
