// Stand-in for the host platform's kd.bos API.
package kd.bos.entity;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class EntryType implements IDataEntityType {

    private final DataEntityPropertyCollection properties;

    public EntryType(String name, DynamicProperty... properties) {
        this.properties = new DataEntityPropertyCollection(this, properties);
    }

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }
}
