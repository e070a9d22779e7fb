package kd.eafc.common.plugin;

import kd.eafc.common.license.LicenseListPlugin;

/**
 *
 * 功能说明 : 通用列表基础插件
 *
 */
public abstract class AbstractCommonListPlugin extends LicenseListPlugin {
}
