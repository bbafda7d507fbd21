/*
 * Declares a purchase order type with a material, a material group and a detail entry, and
 * registers the three main types by number when the class initializes. main prints the variable
 * tree for a warning scheme on that order. It then fills a message template from the converted
 * order plus hand-built scheme and rule maps.
 */
package kd.scmc.scmdi.form.common.utils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.property.TextProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.scmc.scmdi.common.vo.bos.BosEntity;
import kd.scmc.scmdi.form.vo.warning.WarnConfig;

/**
 * Does the host platform's part on the stand-in in stubs/.
 */
public class Example {

    /**
     * GROUP's parent field points back at bd_materialgroup, so the chain material, group, parent,
     * parent could go on; the tree test shows it stops at four levels.
     */
    static final MainEntityType GROUP = new MainEntityType("bd_materialgroup",
            new MuliLangTextProp("name", "名称"), new BasedataProp("parent", "上级分组", "bd_materialgroup"));
    static final MainEntityType MATERIAL = new MainEntityType("bd_material",
            new MuliLangTextProp("name", "名称"), new BasedataProp("group", "物料分组", "bd_materialgroup"));
    /**
     * ENTRY is never registered; it is reached only through ORDER's billentry property, whose item
     * fields getAllFields also lists.
     */
    static final EntryType ENTRY = new EntryType("billentry", new TextProp("note", "备注"), new DecimalProp("price", "单价"));
    /**
     * ORDER holds one field of each property kind, so the tests can show which kinds the
     * conversion and the tree each handle.
     */
    static final MainEntityType ORDER = new MainEntityType("pur_order",
            new TextProp("billno", "单据编号"), new DecimalProp("qty", "数量"),
            new BasedataProp("material", "物料", "bd_material"),
            new ComboProp("billstatus", "单据状态", Collections.singletonMap("C", "已审核")),
            new DateTimeProp("bizdate", "业务日期"), new FlexProp("auxpty", "辅助属性"),
            new DynamicLocaleProperty("title", "标题"), new EntryProp("billentry", "明细", ENTRY));

    static {
        // Types are registered by number so that lookups on pur_order, or on the bd_material and
        // bd_materialgroup ids the base-data props name, find them; an unregistered number makes
        // MetadataServiceHelper throw IllegalArgumentException.
        MetadataServiceHelper.register(GROUP);
        MetadataServiceHelper.register(MATERIAL);
        MetadataServiceHelper.register(ORDER);
    }

    public static void main(String[] args) {
        for (TreeNode node : DynamicToMapUtils.getTreeNodes(new WarnConfig(new BosEntity("pur_order", "采购订单")))) {
            print(node, "");
        }
        DynamicObject material = new DynamicObject(MATERIAL);
        material.set("name", "螺丝");
        DynamicObject order = new DynamicObject(ORDER);
        order.set("billno", "PO-001");
        order.set("qty", new BigDecimal("12.00"));
        order.set("material", material);

        // The template reads three roots: runtime for the order, cfg for the scheme's number and
        // name, and rule for its fields, matching the roots of the tree's expressions.
        Map<String, Object> cfg = new HashMap<>();
        cfg.put("number", "WS-001");
        cfg.put("name", "缺料预警");
        Map<String, Object> variables = new HashMap<>();
        variables.put("runtime", DynamicToMapUtils.convertDynamicObjectToMap(order));
        variables.put("cfg", cfg);
        variables.put("rule", Collections.singletonMap("warninglevel", "高"));
        // Dotted names walk nested maps, so ${runtime.material.name} reads the name from the
        // material map the conversion nests inside the order map.
        System.out.println(StringTemplateUtils.getTextFromTemplate(
                "[${rule.warninglevel}] ${cfg.number} ${cfg.name}: ${runtime.billno} ${runtime.material.name} 数量 ${runtime.qty}", variables));
    }

    /**
     * Prints depth first, adding four spaces of indent per level; a node's data follows its text
     * after two spaces, but only when data is set.
     */
    private static void print(TreeNode node, String indent) {
        System.out.println(indent + node.getText() + (node.getData() == null ? "" : "  " + node.getData()));
        for (TreeNode child : node.getChildren()) {
            print(child, indent + "    ");
        }
    }
}
