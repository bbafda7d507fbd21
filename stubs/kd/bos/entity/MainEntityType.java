// Stand-in for the host platform's kd.bos API.
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.property.EntryProp;

public class MainEntityType implements IDataEntityType {

    private final String number;
    private final DataEntityPropertyCollection properties;

    public MainEntityType(String number, DynamicProperty... properties) {
        this.number = number;
        this.properties = new DataEntityPropertyCollection(this, properties);
    }

    public String getNumber() {
        return number;
    }

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }

    /** Every field by name, the fields of the entries included. */
    public Map<String, IDataEntityProperty> getAllFields() {
        Map<String, IDataEntityProperty> fields = new LinkedHashMap<>();
        for (IDataEntityProperty property : properties) {
            fields.put(property.getName(), property);
            if (property instanceof EntryProp) {
                ((EntryProp) property).getItemType().getProperties().forEach(p -> fields.put(p.getName(), p));
            }
        }
        return fields;
    }
}
