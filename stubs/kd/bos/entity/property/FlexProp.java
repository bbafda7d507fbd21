// Stand-in for the host platform's kd.bos API.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class FlexProp extends DynamicProperty {

    public FlexProp(String name, String displayName) {
        super(name, displayName);
    }
}
