/*
 * Converts a platform DynamicObject into a plain map keyed by property name, and builds the field
 * tree shown for a warning scheme. In the map conversion, each property's value is passed through
 * the first registered converter whose property class matches, or is copied as-is if none match.
 * Converters for entry and base-data properties call the map conversion again on nested objects,
 * so a whole object graph becomes nested maps and lists. For the tree, entity metadata is read
 * recursively, and each leaf node gets a map whose "expressionText" holds a ${...} variable built
 * by StringTemplateUtils.wrapVariable.
 */
package kd.scmc.scmdi.form.common.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleDynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicLocaleProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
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

import org.joda.time.DateTime;

public class DynamicToMapUtils {

    /**
     * 属性值转换器映射表
     */
    private final static Map<Class<? extends DynamicProperty>, BiFunction<DynamicProperty, Object, Object>> HANDLER_MAP = new LinkedHashMap<>();

    static{
        // Converters are registered in a LinkedHashMap and searched in insertion order, so when a
        // property class matches more than one key, the earlier registration wins; reordering
        // these lines can change the output.
        HANDLER_MAP.put(ComboProp.class, (p, v) -> ((ComboProp) p).getItemByName((String) v));
        HANDLER_MAP.put(MuliLangTextProp.class, (p, v) -> v.toString());
        HANDLER_MAP.put(EntryProp.class, (p, v) -> ((DynamicObjectCollection) v).stream().map(DynamicToMapUtils::convertDynamicObjectToMap).collect(Collectors.toList()));
        // Takes the row whose localeid is "zh_CN" and returns its "name". With no such row the
        // result is the literal string "null", and if reading the name throws, it is the fixed
        // fallback string instead.
        HANDLER_MAP.put(DynamicLocaleProperty.class, (p, v) -> {
            Optional<DynamicObject> any = ((LocaleDynamicObjectCollection) v)
                    .stream()
                    .filter(l -> l.get("localeid").equals("zh_CN"))// filter chinese
                    .findAny();
            try {
                return any.isPresent() ? any.get().get("name") : "null";
            } catch (Exception exception) {
                return "空值";
            }
        });
        // A null base-data reference becomes an empty map instead of null, so callers always get a
        // map for this property type.
        HANDLER_MAP.put(BasedataProp.class, (p, v) -> v == null ? new HashMap<>() :  convertDynamicObjectToMap((DynamicObject) v));
        // A null date becomes an empty string; other values are formatted as a day-only string by
        // Joda DateTime, dropping the time part.
        HANDLER_MAP.put(DateTimeProp.class, (p, v) -> v == null ? "" :  new DateTime(v).toString("yyyy-MM-dd"));
        HANDLER_MAP.put(DecimalProp.class, (p, v) -> {
            if (v == null) {
                return "0";
            }
            BigDecimal bignumber = new BigDecimal(v.toString());
            // Whole numbers collapse to Long and others to Double, e.g. 5.00 gives 5L while 5.25
            // gives 5.25. A null value gives the string "0", not a number.
            if (bignumber.doubleValue() == bignumber.longValue()) {
                return bignumber.longValue();
            }
            return bignumber.doubleValue();


        });
    }

    public static Map<String, Object> convertDynamicObjectToMap(DynamicObject dynamicObject) {
        Map<String, Object> map = new HashMap<>();
        IDataEntityType dataEntityType = dynamicObject.getDataEntityType();
        final DataEntityPropertyCollection properties = dataEntityType.getProperties();

        properties.forEach(property -> {
            Object value = property.getValue(dynamicObject);

            // Matching uses isAssignableFrom, so subclasses of a registered property class also
            // use its converter.
            Optional<Map.Entry<Class<? extends DynamicProperty>, BiFunction<DynamicProperty, Object, Object>>> first = HANDLER_MAP
                    .entrySet().stream().filter(e -> e.getKey().isAssignableFrom(property.getClass()))
                    .findFirst();
            if (first.isPresent()) {
                map.put(property.getName(), first.get().getValue().apply((DynamicProperty) property, value));
            } else {
                map.put(property.getName(), value);
            }

        });
        return map;
    }

    /**
     * Gives one root node holding the scheme number, scheme name, the expanded warning-object
     * fields and the warning level. The fixed nodes use expression keys starting with "cfg." or
     * "rule.", and the object fields use keys starting with "runtime.".
     */
    public static List<TreeNode> getTreeNodes(WarnConfig warnConfig) {
        List<TreeNode> rootNodes = new ArrayList<>();
        // 预警方案
        TreeNode node = TreeUtils.of(ResManager.loadKDString("预警方案", "EarlyWarningConfigPlugin_6", "scmc-scmdi-form"));
        rootNodes.add(node);
        // 方案编码
        node.addChild(TreeUtils.of(ResManager.loadKDString("方案编码", "EarlyWarningConfigPlugin_7", "scmc-scmdi-form"), getMapSupplier("cfg.number")));
        // 方案名称
        node.addChild(TreeUtils.of(ResManager.loadKDString("方案名称", "EarlyWarningConfigPlugin_8", "scmc-scmdi-form"), getMapSupplier("cfg.name")));
        // 预警对象 根目录树节点
        TreeNode warningObjectNodeRoot = TreeUtils.of(ResManager.loadKDString("预警对象", "EarlyWarningConfigPlugin_10", "scmc-scmdi-form"));
        node.addChild(warningObjectNodeRoot);
        {
            BosEntity warnObj = warnConfig.getWarningObject();
            TreeNode warningObjectNode = TreeUtils.of(warnObj.getName() /* 预警对象名称 */);
            warningObjectNodeRoot.addChild(warningObjectNode);
            // Starts at depth 0 with a maximum of 3, so base-data fields are expanded through
            // three nested levels below the warning object.
            List<TreeNode> warningObjectNodes = getExpandedWarningObjectTree(warnObj.getNumber(), 0, 3, "runtime");
            warningObjectNode.addChildren(warningObjectNodes);
        }
        // 预警规则 根目录树节点
        TreeNode warningRuleNodeRoot = TreeUtils.of(ResManager.loadKDString("预警规则", "EarlyWarningConfigPlugin_20", "scmc-scmdi-form"));
        node.addChild(warningRuleNodeRoot);
        TreeNode warningLevel = TreeUtils.of(ResManager.loadKDString("预警级别", "EarlyWarningConfigPlugin_21", "scmc-scmdi-form"), getMapSupplier("rule.warninglevel"));
        warningRuleNodeRoot.addChild(warningLevel);

        return rootNodes;
    }

    /**
     * Only non-entry, non-flex fields that are text, decimal or base data become nodes. Each
     * node's key is its parent's key plus "." plus the field key, e.g. top-level base-data field
     * "a" with sub-field "b" gives "runtime.a.b".
     */
    private static List<TreeNode> getExpandedWarningObjectTree(String entityNumber, int currentDepth, int maxDepth, String contextRoot) {
        MainEntityType warningObjectEntityType = MetadataServiceHelper.getDataEntityType(entityNumber);

        Set<Map.Entry<String, IDataEntityProperty>> warningObjectEntityFields = warningObjectEntityType.getAllFields().entrySet();

        return warningObjectEntityFields.stream().filter(warningObjectEntityField -> {
            IDataEntityProperty fieldProperty = warningObjectEntityField.getValue();
            if (fieldProperty.getParent() instanceof EntryType) {
                return false; // exclude entry
            }
            if (fieldProperty instanceof FlexProp) {
                return false;// 排除弹性域字段
            }

            // 字段类型过滤
            if (!(fieldProperty instanceof TextProp) &&
                    !(fieldProperty instanceof DecimalProp) &&
                    !(fieldProperty instanceof BasedataProp))
                return false; // exclude

            return true;
        }).map(mapEntry -> {
            IDataEntityProperty fieldProperty = mapEntry.getValue();
            TreeNode warningObjectFieldNode = TreeUtils.of(fieldProperty.getDisplayName().toString());
            String dataGetKey = contextRoot + "." + mapEntry.getKey();
            // 基础资料类型
            if (fieldProperty instanceof BasedataProp) {
                // 只到 maxDepth 层
                if (maxDepth > currentDepth) {
                    // A base-data field met at depth 3 fails this check and stays a node with no
                    // children and no data.
                    warningObjectFieldNode.addChildren(getExpandedWarningObjectTree(((BasedataProp) fieldProperty).getBaseEntityId(), currentDepth + 1, maxDepth, dataGetKey));
                }
            } else {
                // Non-base-data fields are leaves; here the supplier is run at once, so the node
                // holds the map itself, not the supplier.
                warningObjectFieldNode.setData(getMapSupplier(dataGetKey).get());
            }
            warningObjectFieldNode.setIsOpened(false);
            warningObjectFieldNode.setExpend(false);


            return warningObjectFieldNode;
        }).collect(Collectors.toList());
    }

    /**
     * Each call of the returned supplier builds a new map, so nodes never share one map.
     */
    private static Supplier<Map<String, Object>> getMapSupplier(String expressionText) {
        return () -> {
            Map<String, Object> map = new HashMap<>();
            map.put("expressionText", StringTemplateUtils.wrapVariable(expressionText));
            return map;
        };
    }
}
