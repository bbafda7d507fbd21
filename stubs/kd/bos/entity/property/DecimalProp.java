// Stand-in for the host platform's kd.bos API.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class DecimalProp extends DynamicProperty {

    public DecimalProp(String name, String displayName) {
        super(name, displayName);
    }
}
