/*
 * Carries the entity a warning scheme is about; the tests build the scheme's variable tree from
 * one of these.
 */
package kd.scmc.scmdi.form.vo.warning;

import kd.scmc.scmdi.common.vo.bos.BosEntity;

// 预警方案
public class WarnConfig {

    private final BosEntity warningObject;

    public WarnConfig(BosEntity warningObject) {
        this.warningObject = warningObject;
    }

    public BosEntity getWarningObject() {
        return warningObject;
    }
}
