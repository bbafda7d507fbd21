/*
 * Checks how StringTemplateUtils fills ${...} placeholders from a variable map: dotted names walk
 * nested maps, unresolved names give empty text, and values are inserted exactly as written.
 */
package kd.scmc.scmdi.form.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class StringTemplateUtilsTest {

    @Test
    public void fillsNestedVariablesAndMissingOnesWithEmptyText() {
        Map<String, Object> material = Collections.singletonMap("name", "螺丝");
        Map<String, Object> variables = new HashMap<>();
        variables.put("runtime", Collections.singletonMap("material", material));

        // wrapVariable produces the ${...} form; runtime holds no qty and there is no cfg root, so
        // both placeholders become empty text and only the space before them remains.
        String text = StringTemplateUtils.getTextFromTemplate(
                "物料 " + StringTemplateUtils.wrapVariable("runtime.material.name") + " 缺 ${runtime.qty}${cfg.name}", variables);

        assertEquals("物料 螺丝 缺 ", text);
    }

    @Test
    public void keepsDollarAndBackslashInValues() {
        // $ and backslash are special in java.util.regex replacement strings, but the value must
        // still come out as written.
        Map<String, Object> variables = Collections.singletonMap("price", "$1\\2");

        assertEquals("价 $1\\2", StringTemplateUtils.getTextFromTemplate("价 ${price}", variables));
    }

    @Test(expected = ClassCastException.class)
    public void valueThatIsNotMapPartwayThrows() {
        // name resolves to a String, and going on to first needs a Map at that step, so the cast
        // fails.
        StringTemplateUtils.getTextFromTemplate("${name.first}", Collections.singletonMap("name", "螺丝"));
    }
}
