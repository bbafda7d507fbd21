// Stand-in for the host platform's kd.bos API.
package kd.bos.entity.property;

public class MuliLangTextProp extends TextProp {

    public MuliLangTextProp(String name, String displayName) {
        super(name, displayName);
    }
}
