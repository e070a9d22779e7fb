// Stand-in for the Kingdee Cosmic platform's interface kd.bos.list.IListView.
package kd.bos.list;

import kd.bos.form.IFormView;

/** A list page. */
public interface IListView extends IFormView {

    void invokeOperation(String operationKey);
}
