/*
 * Checks DynamicToMapUtils on the types declared in Example. convertDynamicObjectToMap turns a
 * record into nested maps and lists of display values. getTreeNodes turns a warning scheme into a
 * tree whose nodes carry ${...} expressions for StringTemplateUtils. The records are built on
 * Example's types, and the scheme names the order type by the same number Example registers.
 */
package kd.scmc.scmdi.form.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.tree.TreeNode;
import kd.scmc.scmdi.common.vo.bos.BosEntity;
import kd.scmc.scmdi.form.vo.warning.WarnConfig;

public class DynamicToMapUtilsTest {

    @Test
    public void convertsEachKindOfValue() {
        DynamicObject material = new DynamicObject(Example.MATERIAL);
        material.set("name", "螺丝");
        DynamicObject row = new DynamicObject(Example.ENTRY);
        row.set("note", "急");
        row.set("price", new BigDecimal("12.00"));
        DynamicObject order = new DynamicObject(Example.ORDER);
        order.set("billno", "PO-001");
        order.set("qty", new BigDecimal("3.50"));
        order.set("material", material);
        order.set("billstatus", "C");
        order.set("bizdate", new DateTime(2026, 3, 5, 18, 30).toDate());
        ((DynamicObjectCollection) order.get("billentry")).add(row);
        ((DynamicObjectCollection) order.get("title")).add(locale("en_US", "Order"));
        ((DynamicObjectCollection) order.get("title")).add(locale("zh_CN", "订单"));

        Map<String, Object> map = DynamicToMapUtils.convertDynamicObjectToMap(order);

        assertEquals("PO-001", map.get("billno"));
        // The decimal 3.50 comes back as the Double 3.5, while the entry's price 12.00 below comes
        // back as the Long 12, so whole and fractional amounts arrive as different boxed types.
        assertEquals(3.5, map.get("qty"));
        assertEquals("螺丝", ((Map<?, ?>) map.get("material")).get("name"));
        // A combo field is stored by its key "C" but converts to the item text the ComboProp maps
        // that key to.
        assertEquals("已审核", map.get("billstatus"));
        // The date is set at 18:30 but converts to date-only text, so the time of day is dropped.
        assertEquals("2026-03-05", map.get("bizdate"));
        // The title collection holds an en_US row first and a zh_CN row second, yet the map keeps
        // the zh_CN name.
        assertEquals("订单", map.get("title"));
        List<?> rows = (List<?>) map.get("billentry");
        assertEquals("急", ((Map<?, ?>) rows.get(0)).get("note"));
        assertEquals(12L, ((Map<?, ?>) rows.get(0)).get("price"));
    }

    @Test
    public void emptyRecordGivesDefaults() {
        Map<String, Object> map = DynamicToMapUtils.convertDynamicObjectToMap(new DynamicObject(Example.ORDER));

        // A fresh record has no values set, yet nothing converts to null: an unset decimal gives
        // the text "0", not a number; an unset date gives empty text; an unset base-data field
        // gives an empty map; an empty entry gives an empty list; and an empty locale collection
        // gives the four-letter text "null".
        assertEquals("0", map.get("qty"));
        assertEquals("", map.get("bizdate"));
        assertEquals(Collections.emptyMap(), map.get("material"));
        assertEquals(Collections.emptyList(), map.get("billentry"));
        assertEquals("null", map.get("title"));
    }

    @Test
    public void treeHoldsSchemeHeaderFieldsAndRule() {
        // Under the first root the children run in this order: scheme number, scheme name, a group
        // holding the entity, and a group for the rule, so indexes 2 and 3 reach the entity and
        // rule subtrees.
        TreeNode scheme = DynamicToMapUtils.getTreeNodes(new WarnConfig(new BosEntity("pur_order", "采购订单"))).get(0);
        List<TreeNode> nodes = scheme.getChildren();
        assertEquals("${cfg.number}", expression(nodes.get(0)));
        assertEquals("${cfg.name}", expression(nodes.get(1)));
        assertEquals("${rule.warninglevel}", expression(nodes.get(3).getChildren().get(0)));

        // The entity node's text is the name passed in BosEntity; ORDER itself declares no display
        // name.
        TreeNode order = nodes.get(2).getChildren().get(0);
        assertEquals("采购订单", order.getText());
        List<TreeNode> fields = order.getChildren();
        // Only billno, qty and material get nodes, in declaration order; billstatus, bizdate,
        // auxpty, title and billentry get none.
        assertEquals("单据编号 数量 物料", fields.stream().map(TreeNode::getText).collect(Collectors.joining(" ")));
        // Field expressions use the root runtime followed by the field name, the same root Example
        // uses for the converted order.
        assertEquals("${runtime.qty}", expression(fields.get(1)));

        // base data opens to four levels of fields; the last one is a leaf without data
        TreeNode node = fields.get(2);
        String path = "runtime.material";
        // Trace: material's first child is ${runtime.material.name} and its second is group; group
        // gives ${runtime.material.group.name} and then parent; that parent gives
        // ${runtime.material.group.parent.name} and a further parent, where the loop stops.
        for (String next : new String[] {"group", "parent", "parent"}) {
            assertEquals("${" + path + ".name}", expression(node.getChildren().get(0)));
            node = node.getChildren().get(1);
            path += "." + next;
        }
        // The fourth base-data level, runtime.material.group.parent.parent, is not expanded any
        // further.
        assertNull(node.getData());
        assertTrue(node.getChildren().isEmpty());
    }

    /**
     * Builds one row of a locale collection: a language id together with the text for that
     * language.
     */
    private static DynamicObject locale(String localeId, String name) {
        DynamicObject row = new DynamicObject(Example.GROUP);
        row.set("localeid", localeId);
        row.set("name", name);
        return row;
    }

    /**
     * A field node's data is a map whose expressionText entry holds its ${...} placeholder.
     */
    private static Object expression(TreeNode node) {
        return ((Map<?, ?>) node.getData()).get("expressionText");
    }
}
