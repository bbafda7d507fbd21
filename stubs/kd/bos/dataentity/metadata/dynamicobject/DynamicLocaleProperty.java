// Stand-in for the host platform's kd.bos API.
package kd.bos.dataentity.metadata.dynamicobject;

public class DynamicLocaleProperty extends DynamicProperty {

    public DynamicLocaleProperty(String name, String displayName) {
        super(name, displayName);
    }
}
