package kd.scmc.scmdi.common.vo.bos;

/**
 * An entity type as a warning scheme names it: its number is looked up in metadata and its name
 * is shown in the tree.
 */
public class BosEntity {

    private final String number;
    private final String name;

    public BosEntity(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
