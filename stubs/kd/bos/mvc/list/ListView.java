// Stand-in for the Kingdee Cosmic platform's class kd.bos.mvc.list.ListView.
package kd.bos.mvc.list;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.FormShowParameter;
import kd.bos.list.IListView;
import kd.bos.mvc.form.FormView;

/** A list page: the entity it lists, its selected rows and the operations it was asked to run. */
public class ListView extends FormView implements IListView {

    private final String entityTypeId;
    private final ListSelectedRowCollection selectedRows = new ListSelectedRowCollection();
    private final List<String> invokedOperations = new ArrayList<>();

    public ListView(FormShowParameter formShowParameter, String entityTypeId) {
        super(formShowParameter);
        this.entityTypeId = entityTypeId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public boolean isDestory() {
        return isClosed();
    }

    public ListSelectedRowCollection getSelectedRows() {
        return selectedRows;
    }

    /**
     * Only records the key; the platform runs the operation.
     */
    @Override
    public void invokeOperation(String operationKey) {
        invokedOperations.add(operationKey);
    }

    public List<String> getInvokedOperations() {
        return invokedOperations;
    }
}
