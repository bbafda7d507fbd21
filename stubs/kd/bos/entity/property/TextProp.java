// Stand-in for the host platform's kd.bos API.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class TextProp extends DynamicProperty {

    public TextProp(String name, String displayName) {
        super(name, displayName);
    }
}
