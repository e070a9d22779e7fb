// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.EntityMetadataCache.
package kd.bos.entity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.TextProp;

/**
 * Entity types by name. Any name gives a type (never an error); what the metadata file
 * eafc-metadata.json (on the class path) says of an entity is declared on it; the rest of its
 * properties spring from the values set.
 */
public class EntityMetadataCache {
    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();
    private static final JSONObject FILE = read();

    private EntityMetadataCache() {
    }

    /**
     * Types come from a class-path JSON file here, unlike the platform, which reads its deployed
     * metadata.
     */
    public static MainEntityType getDataEntityType(String name) {
        return TYPES.computeIfAbsent(String.valueOf(name), EntityMetadataCache::create);
    }

    static String appId(String appNumber) {
        JSONObject apps = FILE.getJSONObject("apps");
        return apps == null ? null : apps.getString(appNumber);
    }

    private static MainEntityType create(String name) {
        MainEntityType type = new MainEntityType(name);
        JSONObject def = FILE.getJSONObject("entities") == null ? null : FILE.getJSONObject("entities").getJSONObject(name);
        if (def != null) {
            JSONObject perm = def.getJSONObject("permission");
            type.describe(def.getString("table"), def.getString("appId"), perm == null ? null
                    : new PermissionControlType(perm.getString("dimension"), perm.getBooleanValue("controlFunction")));
            declare(type, def.getJSONObject("fields"));
        }
        return type;
    }

    private static void declare(DynamicObjectType type, JSONObject fields) {
        if (fields == null) {
            return;
        }
        for (String key : fields.keySet()) {
            JSONObject def = fields.getJSONObject(key);
            type.declare(key, def.containsKey("type") ? property(type, key, def) : null, def.getString("alias"), def.getString("name"));
        }
    }

    private static DynamicProperty property(DynamicObjectType type, String key, JSONObject def) {
        switch (String.valueOf(def.getString("type"))) {
            case "text":
                return new TextProp(key);
            case "multilang":
                return new TextProp(key, true);
            case "integer":
                return new IntegerProp(key);
            case "decimal":
                return new DecimalProp(key);
            case "amount":
                return new AmountProp(key);
            case "date":
                return new DateProp(key);
            case "datetime":
                return new DateTimeProp(key);
            case "basedata":
                return new BasedataProp(key, def.getString("entity"));
            case "combo":
                List<ValueMapItem> items = new ArrayList<>();
                JSONObject map = def.getJSONObject("items");
                for (String value : map.keySet()) {
                    items.add(new ValueMapItem(value, new LocaleString(map.getString(value))));
                }
                return new ComboProp(key, items);
            case "entry":
            case "mulbasedata":
                DynamicObjectType item = type.entryType(key);
                boolean mul = "mulbasedata".equals(def.getString("type"));
                if (mul) {
                    item.declare("fbasedataid", new BasedataProp("fbasedataid", def.getString("entity")), null, null);
                }
                declare(item, def.getJSONObject("fields"));
                return new EntryProp(key, item, mul);
            default:
                return new DynamicProperty(key);
        }
    }

    private static JSONObject read() {
        try (InputStream in = EntityMetadataCache.class.getClassLoader().getResourceAsStream("eafc-metadata.json")) {
            if (in == null) {
                return new JSONObject();
            }
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("eafc-metadata.json unreadable", e);
        }
    }
}
