// Stand-in for the host platform's kd.bos API.
package kd.bos.dataentity.metadata.clr;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class DataEntityPropertyCollection extends ArrayList<IDataEntityProperty> {

    /** Holds the properties of the owner and makes it their parent. */
    public DataEntityPropertyCollection(IDataEntityType owner, DynamicProperty... properties) {
        for (DynamicProperty property : properties) {
            property.setParent(owner);
            add(property);
        }
    }
}
