// Stand-in for the host platform's kd.bos API.
package kd.bos.entity.property;

import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class ComboProp extends DynamicProperty {

    private final Map<String, String> items;

    public ComboProp(String name, String displayName, Map<String, String> items) {
        super(name, displayName);
        this.items = items;
    }

    public String getItemByName(String value) {
        return items.get(value);
    }
}
