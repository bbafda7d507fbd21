// Stand-in for the host platform's kd.bos API.
package kd.bos.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.MainEntityType;

/** Stands in for the metadata store: types are registered by their number. */
public class MetadataServiceHelper {

    private static final Map<String, MainEntityType> TYPES = new HashMap<>();

    public static void register(MainEntityType type) {
        TYPES.put(type.getNumber(), type);
    }

    public static MainEntityType getDataEntityType(String number) {
        MainEntityType type = TYPES.get(number);
        if (type == null) {
            throw new IllegalArgumentException("No entity type registered under " + number);
        }
        return type;
    }
}
