/*
 * Fills ${...} placeholders in a trimmed template with values from nested maps, where a dotted
 * name such as ${a.b} reads map.get("a").get("b"), and also wraps a bare name in the placeholder
 * form.
 */
package kd.scmc.scmdi.form.common.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTemplateUtils {

    private static final String PREFIX = "${";
    private static final String SUFFIX = "}";

    // 从map按照占位符模板替换 获取 string
    public static String getTextFromTemplate(String template, Map<String, ? extends Object> map) {
        template = template.trim();

        Pattern pattern = Pattern.compile("\\$\\{([^}]*)}");
        Matcher matcher = pattern.matcher(template);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String variableName = matcher.group(1); // 获取变量名，例如 ${name} 中的 name

            String replacement = getString(map, variableName); // 从映射中获取变量值

            // quoteReplacement makes "$" and "\" in values print literally instead of being read
            // as group references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement)); // 替换变量值
        }
        matcher.appendTail(sb);

        return sb.toString();
    }

    /**
     * Once a step returns null the value stays null and the result is "". A non-null step that is
     * not a Map throws ClassCastException.
     */
    private static String getString(Map<String, ?> map, String variableName) {
        // variableName 按 "." 分段，逐层从嵌套 map 中取值
        Iterator<String> iterator = Arrays.asList(variableName.split("\\.")).iterator();
        Object obj = map;
        while (iterator.hasNext()) {
            String s = iterator.next();
            if (obj != null) {
                obj = ((Map) obj).get(s);
            }
        }
        return obj == null ? "" : obj.toString();
    }

    // 从EL 变量 包装成模板变量
    public static String wrapVariable(String variable){
        return PREFIX + variable + SUFFIX;
    }
}
