/*
 * Reads the platform's entity and form metadata to get combo display text, map a form to its
 * entity, list an entity's parent chain, check property existence, read field display names and
 * resolve dotted field paths. The methods are stateless and work on metadata objects passed in, or
 * fetched by number through EntityMetadataCache after a query on the form-metadata table.
 * setContainerVisible is the one method that changes a view.
 */
package kd.eafc.common.util;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.container.Container;
import kd.bos.form.control.Control;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class MetadataUtil {

    /**
     * Form-metadata entity that getFormEntityType queries by form number.
     */
    public static final String BOS_FORM_META = "bos_formmeta";

    /**
     * 获取属性的数据 给个属性格式转换用的
     *
     * @param metaType
     * @param fieldKey
     * @param value
     * @return
     */
    public static String getComboProperty(IDataEntityType metaType, String fieldKey,String value) {
        // Takes the first property named fieldKey. The result is "" when no property matches, when
        // it is not a combo, or when no item has the value. With items value "1" named "Yes",
        // value "1" gives "Yes" in the current locale and "2" gives "".
        Optional<IDataEntityProperty> firstOpt = metaType.getProperties()
                .stream()
                .filter(item -> fieldKey.equals(item.getName()))
                .findFirst();
        String ret = "";
        if (firstOpt.isPresent()) {
            IDataEntityProperty property = firstOpt.get();
            if (property instanceof ComboProp) {
                List<ValueMapItem> comboItems = ((ComboProp) property).getComboItems();
                Optional<String> valueFirstOpt = comboItems.stream()
                        .filter(item -> value.equals(item.getValue()))
                        .map(item -> item.getName().getLocaleValue())
                        .findFirst();
                if (valueFirstOpt.isPresent()) {
                    ret = valueFirstOpt.get();
                }
            } else {
                ret = "";
            }
        }
        return ret;
    }

    /**
     * 获取属性的数据 给个属性格式转换用的
     *
     * @param property
     * @param value
     * @return
     */
    public static String getComboProperty(IDataEntityProperty property, String value) {
        // Same lookup on a property already in hand; a null property gives "".
        String ret = "";
        if (property != null) {
            if (property instanceof ComboProp) {
                List<ValueMapItem> comboItems = ((ComboProp) property).getComboItems();
                Optional<String> valueFirstOpt = comboItems.stream()
                        .filter(item -> value.equals(item.getValue()))
                        .map(item -> item.getName().getLocaleValue())
                        .findFirst();
                if (valueFirstOpt.isPresent()) {
                    ret = valueFirstOpt.get();
                }
            } else {
                ret = "";
            }
        }
        return ret;
    }

    /**
     * 设置容器控件可见
     *
     * @param container 容器
     * @param isVisible 是否可见
     */
    public static void setContainerVisible(Container container, boolean isVisible) {
        // Only direct items of the container are changed, each through the container's own view by
        // its key.
        List<String> itemKeyList = container.getItems().stream()
                .map(Control::getKey).collect(Collectors.toList());
        for (String key : itemKeyList) {
            container.getView().setVisible(isVisible, key);
        }
    }

    /**
     * 获取表单绑定实体元数据entityName
     *
     * @param formId 表单标识
     * @return
     */
    public static MainEntityType getFormEntityType(String formId) {
        // Reads the basedatafield.number column of the form row whose number equals formId, then
        // resolves that entity number through the metadata cache.
        DynamicObject queryOne = QueryServiceHelper.queryOne(BOS_FORM_META, "basedatafield.number", new QFilter("number", "=", formId).toArray());
        String entityNumber = queryOne.getString("basedatafield.number");
        return EntityMetadataCache.getDataEntityType(entityNumber);
    }

    /**
     * 获取实体的父层级树
     *
     * @param dataEntityType
     * @return
     */
    public static String getParentTree(IDataEntityType dataEntityType) {
        // Walks from the entity up to its root, joining names with " -> ", so an entry
        // "entryentity" under "bill" gives "entryentity -> bill"; "not parent" appears only for a
        // null argument.
        if (dataEntityType == null) {
            return "not parent";
        }
        String ret = dataEntityType.getName();
        IDataEntityType parent = dataEntityType.getParent();
        if (parent != null) {
            ret += " -> " + getParentTree(parent);
        }
        return ret;
    }

    /**
     * 判断单据字段是否存在
     *
     * @param billObj
     * @param key
     * @return
     */

    public static boolean existProperty(DynamicObject billObj, String key) {
        // Checks only the properties of the object's own dynamic type, by name.
        DataEntityPropertyCollection properties = billObj.getDynamicObjectType().getProperties();
        return properties.stream().anyMatch(item -> StringUtil.equals(key, item.getName()));
    }

    /**
     * 获取表单控件中的名称
     *
     * @param plugin
     * @param fieldKey 属性Key
     * @return
     */
    public static String getFormFieldName(AbstractFormPlugin plugin, String fieldKey) {
        // The control must be a FieldEdit. The result is its property's localized display name, ""
        // when that name is null, and "未知名称" when no property is bound.
        FieldEdit control = (FieldEdit) plugin.getView().getControl(fieldKey);
        IDataEntityProperty property = control.getProperty();
        if (property != null) {
            LocaleString displayName = property.getDisplayName();
            if (displayName != null) {
                return displayName.getLocaleValue();
            }
            return "";
        }
        return "未知名称";
    }

    /**
     * 根据字段的规则获取 数据实体属性
     * @param billType
     * @param fieldKey
     * @return
     */
    public static DynamicProperty getDynamicPropertyByField(MainEntityType billType, String fieldKey) {
        Map<String, EntityType> allEntities = billType.getAllEntities();
        // "qty" resolves on the header, "entryentity.qty" resolves on that entity, and
        // "customer.name" resolves on the basedata entity that customer points to. Only the first
        // two segments are used.
        String[] splitArr = fieldKey.split("\\.");
        String firstKey = splitArr[0];
        // 首字段
        if (splitArr.length == 1) {
            return billType.getProperty(firstKey);
        }
        String secKey = splitArr[1];
        EntityType entityType = allEntities.get(firstKey);
        // 裸字段
        if (entityType == null) {
            DynamicProperty firstProperty = billType.getProperty(firstKey);
            // A first segment that is neither an entity key nor a basedata property gives null.
            if (firstProperty instanceof BasedataProp) {
                MainEntityType baseProp = EntityMetadataCache.getDataEntityType(((BasedataProp) firstProperty).getBaseEntityId());
                return baseProp.getProperty(secKey);
            }
            return null;
        }
        // 实体字段
        return entityType.getProperty(secKey);
    }
}
