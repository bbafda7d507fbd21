// Stand-in for the host platform's kd.bos API.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.entity.property.EntryProp;

public class DynamicObject {

    private final IDataEntityType dataEntityType;
    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(IDataEntityType dataEntityType) {
        this.dataEntityType = dataEntityType;
        // A new record holds empty entry and locale rows, as the platform's records do.
        for (IDataEntityProperty property : dataEntityType.getProperties()) {
            if (property instanceof EntryProp) {
                set(property.getName(), new DynamicObjectCollection());
            } else if (property instanceof DynamicLocaleProperty) {
                set(property.getName(), new LocaleDynamicObjectCollection());
            }
        }
    }

    public IDataEntityType getDataEntityType() {
        return dataEntityType;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }
}
