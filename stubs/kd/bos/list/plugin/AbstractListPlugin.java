// Stand-in for the Kingdee Cosmic platform's class kd.bos.list.plugin.AbstractListPlugin.
package kd.bos.list.plugin;

import kd.bos.form.plugin.AbstractFormPlugin;

/** A list plug-in: the form plug-in's events and view. */
public abstract class AbstractListPlugin extends AbstractFormPlugin {
}
