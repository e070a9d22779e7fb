/*
 * Lets a caller obtain the IFormView exposed by any implementing object.
 */
package kd.eafc.common.interfaces;

import kd.bos.form.IFormView;

public interface ITreeTabCount {
    IFormView getEafcPluginView();
}
