// Stand-in for the host platform's kd.bos API.
package kd.bos.dataentity.resource;

public class ResManager {

    /** No translations are loaded, so the default text is given. */
    public static String loadKDString(String text, String key, String project) {
        return text;
    }
}
