// Stand-in for the host platform's kd.bos API.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {

    String getName();

    String getDisplayName();

    IDataEntityType getParent();

    Object getValue(Object record);
}
