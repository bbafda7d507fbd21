// Stand-in for the host platform's kd.bos API.
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public interface IDataEntityType {

    DataEntityPropertyCollection getProperties();
}
