// Stand-in for the host platform's kd.bos API.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;

public class EntryProp extends DynamicProperty {

    private final EntryType itemType;

    public EntryProp(String name, String displayName, EntryType itemType) {
        super(name, displayName);
        this.itemType = itemType;
    }

    public EntryType getItemType() {
        return itemType;
    }
}
