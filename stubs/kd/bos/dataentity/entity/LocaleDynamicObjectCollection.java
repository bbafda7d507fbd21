// Stand-in for the host platform's kd.bos API.
package kd.bos.dataentity.entity;

public class LocaleDynamicObjectCollection extends DynamicObjectCollection {
}
