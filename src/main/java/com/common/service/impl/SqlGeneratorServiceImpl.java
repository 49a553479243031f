/*
 * Turns analysis rule parts (output fields, filters, grouping columns, HAVING conditions and an
 * optional time window) into the text of one SQL query. generateSql builds each clause through its
 * public generate method and then joins them in buildFullSql, which leaves out blank WHERE, GROUP
 * BY and HAVING clauses. Fields, filters and HAVING conditions share
 * buildColumnExpressionInternal, which wraps a column in a function chosen by name. Filters and
 * HAVING conditions map operator names to predicates in the same way. Values are written into the
 * SQL as literals through quoteLiteral and wrapValue, not as bound parameters, and the class keeps
 * no mutable state: its only fields are constants.
 */
package com.common.service.impl;

import com.common.entity.AnalysisAnalysisRule;
import com.common.entity.AnalysisField;
import com.common.entity.AnalysisFilter;
import com.common.entity.AnalysisGroupByColumn;
import com.common.entity.AnalysisGroupByHaving;
import com.common.entity.AnalysisGroupByWindow;
import com.common.entity.AnalysisWhereCondition;
import com.common.service.SqlGeneratorService;
import com.common.util.JsonbUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * SQL生成服务实现类
 * 功能描述：将规则及其组件转换为SQL语句
 * 核心功能：
 * - SQL组件生成：生成SELECT、WHERE、GROUP BY、HAVING等子句
 * - 函数表达式处理：处理聚合函数、字段函数等复杂表达式
 * - 条件构建支持：支持复杂的WHERE条件树构建
 * - 时间窗口处理：支持时间窗口相关的SQL构建
 */
@Service
public class SqlGeneratorServiceImpl implements SqlGeneratorService {
    
    /**
     * Logger for incomplete conditions, unsupported window types, and argument or array values
     * that fail to parse.
     */
    private static final Logger log = LoggerFactory.getLogger(SqlGeneratorServiceImpl.class);
    /**
     * Table used by generateFromClause when no field names a table.
     */
    private static final String DEFAULT_TABLE_NAME = "syslog_normal_alarm";
    /** 区间值的两端以逗号或 AND 分隔 */
    private static final String BETWEEN_SEPARATOR = "(?i),|\\s+and\\s+";
    
    /**
     * Builds the clauses in SELECT, FROM, WHERE, GROUP BY, HAVING order. The window goes to both
     * the SELECT and GROUP BY builders, so its expression appears in each: with an alias in SELECT
     * and without one in GROUP BY. The time range reaches only the WHERE clause.
     */
    @Override
    public String generateSql(AnalysisAnalysisRule rule, 
                           List<AnalysisField> fields, 
                           List<AnalysisWhereCondition> whereConditions,
                           List<AnalysisFilter> filters,
                           List<AnalysisGroupByColumn> groupByColumns,
                           List<AnalysisGroupByHaving> havingConditions,
                           AnalysisGroupByWindow groupByWindow,
                           String startTime,
                           String endTime) {
        // 生成SELECT子句
        String selectClause = generateSelectClause(fields, groupByWindow);
        
        // 生成FROM子句
        String fromClause = generateFromClause(fields, groupByWindow);
        
        // 生成WHERE子句
        String whereClause = generateWhereClauseFromFilters(filters, startTime, endTime);
        
        // 生成GROUP BY子句
        String groupByClause = generateGroupByClause(groupByColumns, groupByWindow);
        
        // 生成HAVING子句
        String havingClause = generateHavingClauseFromConditions(havingConditions);
        
        // buildFullSql puts each clause on its own line and drops blank optional clauses, so an
        // empty filter list with no time range yields a query without WHERE.
        return buildFullSql(selectClause, fromClause, whereClause, groupByClause, havingClause);
    }
    
    @Override
    public String generateSelectClause(List<AnalysisField> fields, AnalysisGroupByWindow groupByWindow) {
        // A null or empty field list selects every column; in that case no window column is added
        // to the SELECT list, even if a window is set.
        if (fields == null || fields.isEmpty()) {
            return "SELECT *";
        }
        
        StringBuilder selectBuilder = new StringBuilder("SELECT ");
        List<String> selectFields = new ArrayList<>();
        
        // 处理字段
        for (AnalysisField field : fields) {
            // Each output column is its function expression, aliased by alarmColumnName or by
            // columnName when that is blank; for example fn COUNT on column src_ip with
            // alarmColumnName hits gives COUNT(src_ip) AS hits.
            String columnExpr = buildColumnExpression(field);
            String alias = StringUtils.isNotBlank(field.getAlarmColumnName()) ? 
                field.getAlarmColumnName() : field.getColumnName();
            selectFields.add(columnExpr + " AS " + alias);
        }
        
        // 处理时间窗口字段
        if (groupByWindow != null && StringUtils.isNotBlank(groupByWindow.getWindowType())) {
            // For window type tumble, size 5 and unit m this adds TUMBLE(log_time, INTERVAL '5
            // MINUTE') AS window_time; an unknown type yields an empty string, which is skipped.
            String timeColumn = buildTimeWindowExpression(groupByWindow);
            if (StringUtils.isNotBlank(timeColumn)) {
                selectFields.add(timeColumn);
            }
        }
        
        if (selectFields.isEmpty()) {
            return "SELECT *";
        }
        
        // Columns are separated by a comma and a newline, so the SELECT list spans one line per
        // column.
        selectBuilder.append(String.join(",\n", selectFields));
        return selectBuilder.toString();
    }
    
    @Override
    public String generateFromClause(List<AnalysisField> fields, AnalysisGroupByWindow groupByWindow) {
        // Starts from the default table and the alias t, which stand when no field sets either.
        String tableName = DEFAULT_TABLE_NAME;
        String tableAlias = "t";
        
        // 尝试从字段中获取表信息
        if (fields != null && !fields.isEmpty()) {
            // Each field that has a table name overwrites it, until the first field with an alias
            // ends the loop. The table therefore comes from the last named table up to that field:
            // fields (table a, no alias), (table b, alias x), (table c) give FROM b AS x.
            for (AnalysisField field : fields) {
                if (StringUtils.isNotBlank(field.getTableName())) {
                    tableName = field.getTableName();
                }
                // 找到第一个有表别名的字段就停止
                if (StringUtils.isNotBlank(field.getTableAlias())) {
                    tableAlias = field.getTableAlias();
                    break;
                }
            }
        }
        
        // 使用表别名
        return "FROM " + tableName + " AS " + tableAlias;
    }
    
    @Override
    public String generateWhereClauseFromFilters(List<AnalysisFilter> filters, String startTime, String endTime) {
        List<String> whereParts = new ArrayList<>();
        
        // 添加时间范围过滤条件
        if (StringUtils.isNotBlank(startTime) && StringUtils.isNotBlank(endTime)) {
            // Half-open range: rows at startTime are included and rows at endTime are not. The
            // range is added only when both times are non-blank, and each is inserted between
            // quotes as given.
            whereParts.add("log_time >= '" + startTime + "' AND log_time < '" + endTime + "'");
        }
        
        // 添加过滤条件
        if (filters != null && !filters.isEmpty()) {
            // Filters whose expression comes back blank, such as those missing a column or an
            // operator, are dropped rather than failing the whole clause.
            for (AnalysisFilter filter : filters) {
                String conditionExpr = buildFilterExpression(filter);
                if (StringUtils.isNotBlank(conditionExpr)) {
                    whereParts.add(conditionExpr);
                }
            }
        }
        
        if (whereParts.isEmpty()) {
            return "";
        }
        
        // All parts are joined with AND; a time range plus a filter a = 'x' gives WHERE log_time
        // >= '...' AND log_time < '...' AND a = 'x'.
        return "WHERE " + String.join(" AND ", whereParts);
    }
    
    /**
     * Older form that takes condition rows instead of filters. The time range is built as above,
     * and the text from buildWhereConditions is wrapped in parentheses so any OR inside it stays
     * grouped against the AND that joins it to the time range.
     */
    @Override
    @Deprecated
    public String generateWhereClause(List<AnalysisWhereCondition> conditions, String startTime, String endTime) {
        List<String> whereParts = new ArrayList<>();
        
        // 添加时间范围过滤条件
        if (StringUtils.isNotBlank(startTime) && StringUtils.isNotBlank(endTime)) {
            whereParts.add("log_time >= '" + startTime + "' AND log_time < '" + endTime + "'");
        }
        
        // 添加业务条件
        if (conditions != null && !conditions.isEmpty()) {
            String conditionSql = buildWhereConditions(conditions);
            if (StringUtils.isNotBlank(conditionSql)) {
                whereParts.add("(" + conditionSql + ")");
            }
        }
        
        if (whereParts.isEmpty()) {
            return "";
        }
        
        return "WHERE " + String.join(" AND ", whereParts);
    }
    
    /**
     * 构建过滤条件表达式（用于WHERE子句）
     */
    private String buildFilterExpression(AnalysisFilter filter) {
        // Returns an empty string for a null filter, a blank column or a blank operator; the
        // caller treats that as no condition.
        if (filter == null) {
            return "";
        }
        
        // 构建字段表达式（包含函数）
        String columnExpr = filter.getColumnName();
        if (StringUtils.isBlank(columnExpr)) {
            log.warn("过滤条件不完整: columnName={}", filter.getColumnName());
            return "";
        }
        
        // 如果有函数，构建完整的函数表达式
        if (StringUtils.isNotBlank(filter.getFn())) {
            columnExpr = buildColumnExpression(filter);
        }
        
        String operator = filter.getOperator();
        // The stored value is reduced to a string before the operator decides how to quote it; if
        // this is null, quoteLiteral writes 'null' while wrapValue writes NULL.
        String valueStr = JsonbUtil.parseString(filter.getValue());
        
        if (StringUtils.isBlank(operator)) {
            log.warn("过滤条件不完整: operator={}", operator);
            return "";
        }
        
        // 根据判断类型构建条件表达式
        switch (operator.toUpperCase()) {
            case "=":
                return columnExpr + " = " + quoteLiteral(valueStr);
                
            case "!=":
                return columnExpr + " != " + quoteLiteral(valueStr);
                
            case ">":
                return columnExpr + " > " + wrapValue(valueStr);
                
            case "<":
                return columnExpr + " < " + wrapValue(valueStr);
                
            case ">=":
                return columnExpr + " >= " + wrapValue(valueStr);
                
            case "<=":
                return columnExpr + " <= " + wrapValue(valueStr);
                
            case "LIKE":
            case "like":
                // LIKE variants add % wildcards before quoting: value abc gives '%abc%' here,
                // 'abc%' for likeStart and '%abc' for likeEnd. Any % or _ already in the value
                // keeps its wildcard meaning.
                return columnExpr + " LIKE " + quoteLiteral("%" + valueStr + "%");
                
            case "NOTLIKE":
            case "notLike":
                return columnExpr + " NOT LIKE " + quoteLiteral("%" + valueStr + "%");
                
            case "LIKESTART":
            case "likeStart":
                return columnExpr + " LIKE " + quoteLiteral(valueStr + "%");
                
            case "NOTLIKESTART":
            case "notLikeStart":
                return columnExpr + " NOT LIKE " + quoteLiteral(valueStr + "%");
                
            case "LIKEEND":
            case "likeEnd":
                return columnExpr + " LIKE " + quoteLiteral("%" + valueStr);
                
            case "NOTLIKEEND":
            case "notLikeEnd":
                return columnExpr + " NOT LIKE " + quoteLiteral("%" + valueStr);
                
            case "IN":
            case "in":
                // IN lists come from parseJsonArray, so ["a",1] gives col IN ('a',1) and a, b
                // gives col IN ('a','b').
                return columnExpr + " IN (" + parseJsonArray(valueStr) + ")";
                
            case "NOTIN":
            case "notIn":
                return columnExpr + " NOT IN (" + parseJsonArray(valueStr) + ")";
                
            case "BETWEEN":
            case "between":
                // The range ends are split on a comma or on AND surrounded by whitespace in any
                // case, so 10,20 and 10 and 20 both give BETWEEN '10' AND '20'. Any other number
                // of parts leaves the whole value as one quoted literal after BETWEEN.
                String[] values = valueStr.split(BETWEEN_SEPARATOR);
                if (values.length == 2) {
                    return columnExpr + " BETWEEN " + quoteLiteral(values[0].trim()) + " AND " + quoteLiteral(values[1].trim());
                }
                return columnExpr + " BETWEEN " + quoteLiteral(valueStr);
                
            case "ISNOTEMPTY":
            case "isNotEmpty":
                // Not-empty requires both IS NOT NULL and a value other than the empty string.
                return columnExpr + " IS NOT NULL AND " + columnExpr + " != ''";
                
            case "ISEMPTY":
            case "isEmpty":
                // The parentheses keep the OR inside this condition when the WHERE parts are
                // joined with AND; without them, the OR would split the whole clause.
                return "(" + columnExpr + " IS NULL OR " + columnExpr + " = '')";
                
            case "REGEXP_STR":
            case "regexp_str":
                // ~ is the PostgreSQL regular-expression match operator; the pattern is passed as
                // a quoted literal.
                return columnExpr + " ~ " + quoteLiteral(valueStr);
                
            case "IPCONTAINS":
            case "ipContains":
                // iprange_contains, and the domain and intranet functions further down, are SQL
                // functions resolved in the database; only the call text is built here.
                return "iprange_contains(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "IPNOTCONTAINS":
            case "ipNotContains":
                return "NOT iprange_contains(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "IPRANGE":
            case "ipRange":
                // IP ranges use the same separator rule. With two ends, the range becomes col >=
                // 'a' AND col <= 'b'. The negated form below becomes a parenthesized col < 'a' OR
                // col > 'b', so it stays one condition inside the AND-joined clause.
                String[] ipRange = valueStr.split(BETWEEN_SEPARATOR);
                if (ipRange.length == 2) {
                    return columnExpr + " >= " + quoteLiteral(ipRange[0].trim()) + " AND " + columnExpr + " <= " + quoteLiteral(ipRange[1].trim());
                }
                return columnExpr + " BETWEEN " + quoteLiteral(valueStr);
                
            case "IPNOTINRANGE":
            case "ipNotInRange":
                String[] ipNotRange = valueStr.split(BETWEEN_SEPARATOR);
                if (ipNotRange.length == 2) {
                    return "(" + columnExpr + " < " + quoteLiteral(ipNotRange[0].trim()) + " OR " + columnExpr + " > " + quoteLiteral(ipNotRange[1].trim()) + ")";
                }
                return "NOT (" + columnExpr + " BETWEEN " + quoteLiteral(valueStr) + ")";
                
            case "INSAFEDOMAIN":
            case "inSafeDomain":
                return "is_in_safe_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "NOTINSAFEDOMAIN":
            case "notInSafeDomain":
                return "NOT is_in_safe_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "INBUSINESSDOMAIN":
            case "inBusinessDomain":
                return "is_in_business_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "NOTINBUSINESSDOMAIN":
            case "notInBusinessDomain":
                return "NOT is_in_business_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "ISINTRANET":
            case "isIntranet":
                // The intranet tests take only the column; the filter value is not used.
                return "is_intranet(" + columnExpr + ")";
                
            case "ISNOTINTRANET":
            case "isNotIntranet":
                return "NOT is_intranet(" + columnExpr + ")";
                
            default:
                // An unrecognized operator is written between the column and the value exactly as
                // given, with the value passed through wrapValue; operator <> and value 5 give col
                // <> 5.
                return columnExpr + " " + operator + " " + wrapValue(valueStr);
        }
    }
    
    @Override
    public String generateGroupByClause(List<AnalysisGroupByColumn> columns, AnalysisGroupByWindow groupByWindow) {
        List<String> groupByFields = new ArrayList<>();
        
        // 添加分组字段
        if (columns != null && !columns.isEmpty()) {
            // Each grouping column becomes its plain name through the AnalysisGroupByColumn
            // overload.
            for (AnalysisGroupByColumn column : columns) {
                String columnExpr = buildColumnExpression(column);
                groupByFields.add(columnExpr);
            }
        }
        
        // 添加时间窗口字段
        if (groupByWindow != null && StringUtils.isNotBlank(groupByWindow.getWindowType())) {
            // The window is grouped by the same expression the SELECT list shows, minus its alias,
            // so the selected window column matches the grouping.
            String timeWindowExpr = buildTimeWindowGroupExpression(groupByWindow);
            if (StringUtils.isNotBlank(timeWindowExpr)) {
                groupByFields.add(timeWindowExpr);
            }
        }
        
        if (groupByFields.isEmpty()) {
            return "";
        }
        
        // Parts are joined with a comma and a space, for example GROUP BY src_ip, TUMBLE(log_time,
        // INTERVAL '1 HOUR').
        return "GROUP BY " + String.join(", ", groupByFields);
    }
    
    /**
     * 构建字段表达式（重载版本，用于AnalysisGroupByColumn）
     */
    private String buildColumnExpression(AnalysisGroupByColumn column) {
        // Both qualifiers start empty here, so neither qualified branch is taken and the column
        // name is returned as given, without columnSafeWrap.
        String tableName = "";
        String tableAlias = "";
        String columnName = column.getColumnName();
        String qualifiedName = "";
        if (StringUtils.isNotBlank(tableAlias)) {
            qualifiedName = tableAlias + "." + columnSafeWrap(columnName);
        } else if (StringUtils.isNotBlank(tableName)) {
            qualifiedName = tableName + "." + columnSafeWrap(columnName);
        } else {
            qualifiedName = columnName;
        }
        
        return qualifiedName;
    }
    
    @Override
    public String generateHavingClauseFromConditions(List<AnalysisGroupByHaving> havingConditions) {
        // A null or empty list gives no HAVING clause. Entries whose expression is blank are
        // skipped, and the rest are joined with AND.
        if (havingConditions == null || havingConditions.isEmpty()) {
            return "";
        }
        
        List<String> havingParts = new ArrayList<>();
        for (AnalysisGroupByHaving condition : havingConditions) {
            String conditionExpr = buildHavingExpression(condition);
            if (StringUtils.isNotBlank(conditionExpr)) {
                havingParts.add(conditionExpr);
            }
        }
        
        if (havingParts.isEmpty()) {
            return "";
        }
        
        return "HAVING " + String.join(" AND ", havingParts);
    }
    
    /**
     * Older form that puts the rule's stored expression after HAVING verbatim, without any parsing
     * or quoting.
     */
    @Override
    @Deprecated
    public String generateHavingClause(AnalysisAnalysisRule rule) {
        if (StringUtils.isNotBlank(rule.getRuleExpression())) {
            return "HAVING " + rule.getRuleExpression();
        }
        return "";
    }
    
    @Override
    public String generateWindowClause(AnalysisGroupByWindow groupByWindow) {
        // No window or a blank type gives no window clause.
        if (groupByWindow == null || StringUtils.isBlank(groupByWindow.getWindowType())) {
            return "";
        }
        
        // The type is upper-cased, so tumble, Tumble and TUMBLE are treated alike; each supported
        // type produces an expression aliased window_start.
        String windowType = groupByWindow.getWindowType().toUpperCase();
        
        switch (windowType) {
            case "TUMBLE":
                return buildTumbleWindowExpression(groupByWindow);
            case "HOP":
                return buildHopWindowExpression(groupByWindow);
            case "SESSION":
                return buildSessionWindowExpression(groupByWindow);
            default:
                log.warn("不支持的窗口类型: {}", windowType);
                return "";
        }
    }
    
    /**
     * 构建时间窗口表达式（用于SELECT子句）
     */
    private String buildTimeWindowExpression(AnalysisGroupByWindow groupByWindow) {
        if (groupByWindow == null) {
            return "";
        }
        
        // Callers check that the window type is non-blank before calling, since it is upper-cased
        // here without a null check. Unknown types give an empty string, which the SELECT builder
        // skips.
        String windowType = groupByWindow.getWindowType().toUpperCase();
        
        switch (windowType) {
            case "TUMBLE":
                return buildTumbleTimeExpression(groupByWindow);
            case "HOP":
                return buildHopTimeExpression(groupByWindow);
            case "SESSION":
                return buildSessionTimeExpression(groupByWindow);
            default:
                return "";
        }
    }
    
    /**
     * 构建时间窗口分组表达式（用于GROUP BY子句）
     */
    private String buildTimeWindowGroupExpression(AnalysisGroupByWindow groupByWindow) {
        if (groupByWindow == null) {
            return "";
        }
        
        // Same dispatch as the SELECT variant, but the chosen builders return the window
        // expression without an alias, as GROUP BY needs.
        String windowType = groupByWindow.getWindowType().toUpperCase();
        
        switch (windowType) {
            case "TUMBLE":
                return buildTumbleWindowGroupExpression(groupByWindow);
            case "HOP":
                return buildHopWindowGroupExpression(groupByWindow);
            case "SESSION":
                return buildSessionWindowGroupExpression(groupByWindow);
            default:
                return "";
        }
    }
    
    /**
     * 构建滚动窗口表达式（用于窗口子句）
     */
    private String buildTumbleWindowExpression(AnalysisGroupByWindow window) {
        // Window expressions always use log_time as the time column, with size and unit taken from
        // the tumble fields. Size 10 with unit s gives TUMBLE(log_time, INTERVAL '10 SECOND') AS
        // window_start; String.format writes a null size as the text null.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getTumbleWindowSizeUnit());
        Integer size = window.getTumbleWindowSize();
        
        return String.format("TUMBLE(%s, INTERVAL '%d %s') AS window_start", 
            timeCol, size, sizeUnit);
    }
    
    /**
     * 构建滚动窗口时间表达式（用于SELECT子句）
     */
    private String buildTumbleTimeExpression(AnalysisGroupByWindow window) {
        // Same text as the window clause variant, but aliased window_time, the name the SELECT
        // list exposes.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getTumbleWindowSizeUnit());
        Integer size = window.getTumbleWindowSize();
        
        return String.format("TUMBLE(%s, INTERVAL '%d %s') AS window_time", 
            timeCol, size, sizeUnit);
    }
    
    /**
     * 构建滚动窗口分组表达式（用于GROUP BY子句）
     */
    private String buildTumbleWindowGroupExpression(AnalysisGroupByWindow window) {
        // Unaliased form for GROUP BY, matching the expression inside the SELECT column.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getTumbleWindowSizeUnit());
        Integer size = window.getTumbleWindowSize();
        
        return String.format("TUMBLE(%s, INTERVAL '%d %s')", 
            timeCol, size, sizeUnit);
    }
    
    /**
     * 构建跳跃窗口表达式（用于窗口子句）
     */
    private String buildHopWindowExpression(AnalysisGroupByWindow window) {
        // Hop windows take a size and a slide, each with its own unit. Size 1 h with slide 10 m
        // gives HOP(log_time, INTERVAL '1 HOUR', INTERVAL '10 MINUTE') AS window_start.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getHopWindowSizeUnit());
        String slideUnit = convertTimeUnit(window.getHopWindowSlideUnit());
        Integer size = window.getHopWindowSize();
        Integer slide = window.getHopWindowSlide();
        
        return String.format("HOP(%s, INTERVAL '%d %s', INTERVAL '%d %s') AS window_start", 
            timeCol, size, sizeUnit, slide, slideUnit);
    }
    
    /**
     * 构建跳跃窗口时间表达式（用于SELECT子句）
     */
    private String buildHopTimeExpression(AnalysisGroupByWindow window) {
        // SELECT form of the hop window, aliased window_time.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getHopWindowSizeUnit());
        String slideUnit = convertTimeUnit(window.getHopWindowSlideUnit());
        Integer size = window.getHopWindowSize();
        Integer slide = window.getHopWindowSlide();
        
        return String.format("HOP(%s, INTERVAL '%d %s', INTERVAL '%d %s') AS window_time", 
            timeCol, size, sizeUnit, slide, slideUnit);
    }
    
    /**
     * 构建跳跃窗口分组表达式（用于GROUP BY子句）
     */
    private String buildHopWindowGroupExpression(AnalysisGroupByWindow window) {
        // GROUP BY form of the hop window, with no alias.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getHopWindowSizeUnit());
        String slideUnit = convertTimeUnit(window.getHopWindowSlideUnit());
        Integer size = window.getHopWindowSize();
        Integer slide = window.getHopWindowSlide();
        
        return String.format("HOP(%s, INTERVAL '%d %s', INTERVAL '%d %s')", 
            timeCol, size, sizeUnit, slide, slideUnit);
    }
    
    /**
     * 构建会话窗口表达式（用于窗口子句）
     */
    private String buildSessionWindowExpression(AnalysisGroupByWindow window) {
        // Session windows take one interval from the session size fields; size 30 with unit
        // minutes gives SESSION(log_time, INTERVAL '30 MINUTE') AS window_start.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getSessionWindowSizeUnit());
        Integer size = window.getSessionWindowSize();
        
        return String.format("SESSION(%s, INTERVAL '%d %s') AS window_start", 
            timeCol, size, sizeUnit);
    }
    
    /**
     * 构建会话窗口时间表达式（用于SELECT子句）
     */
    private String buildSessionTimeExpression(AnalysisGroupByWindow window) {
        // SELECT form of the session window, aliased window_time.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getSessionWindowSizeUnit());
        Integer size = window.getSessionWindowSize();
        
        return String.format("SESSION(%s, INTERVAL '%d %s') AS window_time", 
            timeCol, size, sizeUnit);
    }
    
    /**
     * 构建会话窗口分组表达式（用于GROUP BY子句）
     */
    private String buildSessionWindowGroupExpression(AnalysisGroupByWindow window) {
        // GROUP BY form of the session window, with no alias.
        String timeCol = "log_time";
        String sizeUnit = convertTimeUnit(window.getSessionWindowSizeUnit());
        Integer size = window.getSessionWindowSize();
        
        return String.format("SESSION(%s, INTERVAL '%d %s')", 
            timeCol, size, sizeUnit);
    }
    
    /**
     * 转换时间单位
     */
    private String convertTimeUnit(String unit) {
        // A blank unit defaults to SECOND.
        if (StringUtils.isBlank(unit)) {
            return "SECOND";
        }
        
        // Short forms and singular or plural words in any case map to the SQL unit names, so m,
        // Minute and MINUTES all give MINUTE. Any other unit is passed through upper-cased, so
        // week gives WEEK.
        switch (unit.toLowerCase()) {
            case "s":
            case "second":
            case "seconds":
                return "SECOND";
            case "m":
            case "minute":
            case "minutes":
                return "MINUTE";
            case "h":
            case "hour":
            case "hours":
                return "HOUR";
            case "d":
            case "day":
            case "days":
                return "DAY";
            default:
                return unit.toUpperCase();
        }
    }
    
    /**
     * 构建HAVING条件表达式
     */
    private String buildHavingExpression(AnalysisGroupByHaving condition) {
        // Mirrors buildFilterExpression operator by operator, but for a grouped result, where the
        // column is usually wrapped by a function: fn COUNT on src_ip with operator > and value 10
        // gives COUNT(src_ip) > 10.
        if (condition == null) {
            return "";
        }
        
        // 构建字段表达式（包含函数）
        String columnExpr = condition.getColumnName();
        if (StringUtils.isBlank(columnExpr)) {
            log.warn("HAVING条件不完整: columnName={}", condition.getColumnName());
            return "";
        }
        
        // 如果有函数，构建完整的函数表达式
        if (StringUtils.isNotBlank(condition.getFn())) {
            // The function expression comes from the AnalysisGroupByHaving overload, which passes
            // fn, column and arguments to buildColumnExpressionInternal.
            columnExpr = buildColumnExpression(condition);
        }
        
        String operator = condition.getOperator();
        String valueStr = JsonbUtil.parseString(condition.getValue());
        
        if (StringUtils.isBlank(operator)) {
            log.warn("HAVING条件不完整: operator={}", operator);
            return "";
        }
        
        // 根据判断类型构建条件表达式
        switch (operator.toUpperCase()) {
            case "=":
                return columnExpr + " = " + quoteLiteral(valueStr);
                
            case "!=":
                return columnExpr + " != " + quoteLiteral(valueStr);
                
            case ">":
                return columnExpr + " > " + wrapValue(valueStr);
                
            case "<":
                return columnExpr + " < " + wrapValue(valueStr);
                
            case ">=":
                return columnExpr + " >= " + wrapValue(valueStr);
                
            case "<=":
                return columnExpr + " <= " + wrapValue(valueStr);
                
            case "LIKE":
            case "like":
                return columnExpr + " LIKE " + quoteLiteral("%" + valueStr + "%");
                
            case "NOTLIKE":
            case "notLike":
                return columnExpr + " NOT LIKE " + quoteLiteral("%" + valueStr + "%");
                
            case "LIKESTART":
            case "likeStart":
                return columnExpr + " LIKE " + quoteLiteral(valueStr + "%");
                
            case "NOTLIKESTART":
            case "notLikeStart":
                return columnExpr + " NOT LIKE " + quoteLiteral(valueStr + "%");
                
            case "LIKEEND":
            case "likeEnd":
                return columnExpr + " LIKE " + quoteLiteral("%" + valueStr);
                
            case "NOTLIKEEND":
            case "notLikeEnd":
                return columnExpr + " NOT LIKE " + quoteLiteral("%" + valueStr);
                
            case "IN":
            case "in":
                return columnExpr + " IN (" + parseJsonArray(valueStr) + ")";
                
            case "NOTIN":
            case "notIn":
                return columnExpr + " NOT IN (" + parseJsonArray(valueStr) + ")";
                
            case "BETWEEN":
            case "between":
                String[] values = valueStr.split(BETWEEN_SEPARATOR);
                if (values.length == 2) {
                    return columnExpr + " BETWEEN " + quoteLiteral(values[0].trim()) + " AND " + quoteLiteral(values[1].trim());
                }
                return columnExpr + " BETWEEN " + quoteLiteral(valueStr);
                
            case "ISNOTEMPTY":
            case "isNotEmpty":
                return columnExpr + " IS NOT NULL AND " + columnExpr + " != ''";
                
            case "ISEMPTY":
            case "isEmpty":
                return "(" + columnExpr + " IS NULL OR " + columnExpr + " = '')";
                
            case "REGEXP_STR":
            case "regexp_str":
                return columnExpr + " ~ " + quoteLiteral(valueStr);
                
            case "IPCONTAINS":
            case "ipContains":
                return "iprange_contains(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "IPNOTCONTAINS":
            case "ipNotContains":
                return "NOT iprange_contains(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "IPRANGE":
            case "ipRange":
                String[] ipRange = valueStr.split(BETWEEN_SEPARATOR);
                if (ipRange.length == 2) {
                    return columnExpr + " >= " + quoteLiteral(ipRange[0].trim()) + " AND " + columnExpr + " <= " + quoteLiteral(ipRange[1].trim());
                }
                return columnExpr + " BETWEEN " + quoteLiteral(valueStr);
                
            case "IPNOTINRANGE":
            case "ipNotInRange":
                String[] ipNotRange = valueStr.split(BETWEEN_SEPARATOR);
                if (ipNotRange.length == 2) {
                    return "(" + columnExpr + " < " + quoteLiteral(ipNotRange[0].trim()) + " OR " + columnExpr + " > " + quoteLiteral(ipNotRange[1].trim()) + ")";
                }
                return "NOT (" + columnExpr + " BETWEEN " + quoteLiteral(valueStr) + ")";
                
            case "INSAFEDOMAIN":
            case "inSafeDomain":
                return "is_in_safe_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "NOTINSAFEDOMAIN":
            case "notInSafeDomain":
                return "NOT is_in_safe_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "INBUSINESSDOMAIN":
            case "inBusinessDomain":
                return "is_in_business_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "NOTINBUSINESSDOMAIN":
            case "notInBusinessDomain":
                return "NOT is_in_business_domain(" + columnExpr + ", " + quoteLiteral(valueStr) + ")";
                
            case "ISINTRANET":
            case "isIntranet":
                return "is_intranet(" + columnExpr + ")";
                
            case "ISNOTINTRANET":
            case "isNotIntranet":
                return "NOT is_intranet(" + columnExpr + ")";
                
            default:
                // Unknown operators are written verbatim, as in the WHERE builder.
                return columnExpr + " " + operator + " " + wrapValue(valueStr);
        }
    }
    
    /**
     * 构建字段表达式（重载版本，用于AnalysisFilter）
     */
    private String buildColumnExpression(AnalysisFilter filter) {
        return buildColumnExpressionInternal(filter.getFn(), filter.getColumnName(), filter.getArguments());
    }
    
    /**
     * 构建字段表达式（重载版本，用于AnalysisGroupByHaving）
     */
    private String buildColumnExpression(AnalysisGroupByHaving having) {
        return buildColumnExpressionInternal(having.getFn(), having.getColumnName(), having.getArguments());
    }
    
    /**
     * 构建字段表达式的内部方法
     */
    private String buildColumnExpressionInternal(String fn, String columnName, Object arguments) {
        // A blank function returns the column unchanged, which is the plain-field case.
        if (StringUtils.isBlank(fn)) {
            return columnName;
        }
        
        String functionName = fn.toUpperCase();
        // argsStr holds the arguments flattened to comma-separated text without quotes, so ["|"]
        // becomes |. Branches that need several arguments split this text or reparse the raw
        // arguments.
        String argsStr = parseJsonbArguments(arguments);
        
        // 根据函数名构建相应的SQL表达式
        switch (functionName) {
            // Plain aggregates wrap the column directly; DEDUPLICATION_COUNT counts distinct
            // values.
            case "COUNT":
                return "COUNT(" + columnName + ")";
                
            case "DEDUPLICATION_COUNT":
                return "COUNT(DISTINCT " + columnName + ")";
                
            case "FIRST_VALUE":
                // FIRST_VALUE and LAST_VALUE are window functions ordered by the column itself,
                // not aggregates, so they are computed per row; FIRST_VALUE yields the column's
                // smallest value on each row.
                return "FIRST_VALUE(" + columnName + ") OVER (ORDER BY " + columnName + ")";
                
            case "LAST_VALUE":
                return "LAST_VALUE(" + columnName + ") OVER (ORDER BY " + columnName + ")";
                
            case "SORTATTACKRESULT":
                // This branch returns the largest attack_result within each partition of the
                // column's values, rather than the column itself.
                return "MAX(attack_result) OVER (PARTITION BY " + columnName + ")";
                
            case "SUM":
                return "SUM(" + columnName + ")";
                
            case "MAX":
                return "MAX(" + columnName + ")";
                
            case "MIN":
                return "MIN(" + columnName + ")";
                
            case "AVG":
                return "AVG(" + columnName + ")";
                
            case "DUPLICATESANDSPLICE":
                // 去重字段值并拼接
                if (StringUtils.isNotBlank(argsStr)) {
                    // The separator argument is quoted as a literal, and without arguments values
                    // are joined by commas. DUPLICATESANDSPLICE keeps only distinct values, while
                    // CONCAT_AGG and CONCAT_AGG_ID keep repeats.
                    return "STRING_AGG(DISTINCT " + columnName + ", " + quoteLiteral(argsStr) + ")";
                }
                return "STRING_AGG(DISTINCT " + columnName + ", ',')";
                
            case "CONCAT_AGG":
                // 拼接字段值
                if (StringUtils.isNotBlank(argsStr)) {
                    return "STRING_AGG(" + columnName + ", " + quoteLiteral(argsStr) + ")";
                }
                return "STRING_AGG(" + columnName + ", ',')";
                
            case "CONCAT_AGG_ID":
                // 拼接字段值
                if (StringUtils.isNotBlank(argsStr)) {
                    return "STRING_AGG(" + columnName + ", " + quoteLiteral(argsStr) + ")";
                }
                return "STRING_AGG(" + columnName + ", ',')";
                
            case "SPLIT_DISTINCT_CONCAT":
                // 拆分去重拼接字段
                if (StringUtils.isNotBlank(argsStr)) {
                    // 参数格式：separator, split, limit（按分隔符拆分后去重排序，取前limit个再拼接）
                    List<String> splitArgs = parseArgumentList(arguments);
                    if (splitArgs.size() >= 3) {
                        String separator = quoteLiteral(splitArgs.get(0));
                        String delimiter = quoteLiteral(splitArgs.get(1));
                        // A limit that is not an integer makes Integer.parseInt throw
                        // NumberFormatException, which propagates out of the generator.
                        int limit = Integer.parseInt(splitArgs.get(2).trim());
                        // Arguments ["; ", ",", "3"] on col aggregate col joined by commas, split
                        // the result back on commas, keep the distinct pieces sorted, take the
                        // first 3 and join them with '; '. Fewer than three arguments return the
                        // bare column.
                        return "ARRAY_TO_STRING(ARRAY(SELECT DISTINCT s FROM UNNEST(STRING_TO_ARRAY(STRING_AGG(" + columnName + ", "
                                + delimiter + "), " + delimiter + ")) AS s ORDER BY s LIMIT " + limit + "), " + separator + ")";
                    }
                }
                return columnName;
                
            // MODE() WITHIN GROUP returns the most frequent value of the column in each group; the
            // extra spaces after ORDER BY do not change the SQL.
            case "MODE_WITH_GROUP":
                // 根据分组筛选出现最多的值
                return "MODE() WITHIN GROUP (ORDER BY   " + columnName + ")";
                
            case "ARRAY_AGG":
                // Collects the distinct values into an array.
                return "ARRAY_AGG(DISTINCT " + columnName + ")";
                
            case "STRING_AGG":
                if (StringUtils.isNotBlank(argsStr)) {
                    // With a separator, the column passes through columnSafeWrap, so a column
                    // ending in ip is cast to text first. Without one, the values are made
                    // distinct and comma-joined.
                    return "STRING_AGG(" + columnSafeWrap(columnName) + ", " + quoteLiteral(argsStr) + ")";
                }
                return "STRING_AGG(DISTINCT " + columnName + ", ',')";
                
            case "YEAR":
                // Date and time parts use EXTRACT; DAYOFMONTH maps to the DAY field.
                return "EXTRACT(YEAR FROM " + columnName + ")";
                
            case "MONTH":
                return "EXTRACT(MONTH FROM " + columnName + ")";
                
            case "DAYOFMONTH":
                return "EXTRACT(DAY FROM " + columnName + ")";
                
            case "HOUR":
                return "EXTRACT(HOUR FROM " + columnName + ")";
                
            case "MINUTE":
                return "EXTRACT(MINUTE FROM " + columnName + ")";
                
            case "SECOND":
                return "EXTRACT(SECOND FROM " + columnName + ")";
                
            case "WEEK":
                return "EXTRACT(WEEK FROM " + columnName + ")";
                
            case "SUBSTRING":
                if (StringUtils.isNotBlank(argsStr)) {
                    // The arguments are inserted unquoted after the column, so [2, 5] gives
                    // SUBSTRING(col, 2, 5); with no arguments the substring starts at position 1.
                    return "SUBSTRING(" + columnName + ", " + argsStr + ")";
                }
                return "SUBSTRING(" + columnName + ", 1)";
                
            case "SUBSTRING_RANGE":
                if (StringUtils.isNotBlank(argsStr)) {
                    // Exactly two comma-separated parts are needed, and they become the start and
                    // length unquoted; otherwise the column is returned unchanged.
                    String[] rangeArgs = argsStr.split(",");
                    if (rangeArgs.length == 2) {
                        return "SUBSTRING(" + columnName + ", " + rangeArgs[0].trim() + ", " + rangeArgs[1].trim() + ")";
                    }
                }
                return columnName;
                
            case "REGEXP_EXTRACT":
                if (StringUtils.isNotBlank(argsStr)) {
                    String[] regexArgs = argsStr.split(",");
                    if (regexArgs.length >= 2) {
                        // The first part is the quoted pattern and the second, inserted raw, is
                        // the group number; with only one part, the group defaults to 1.
                        return "REGEXP_EXTRACT(" + columnName + ", " + quoteLiteral(regexArgs[0].trim()) + ", " + regexArgs[1].trim() + ")";
                    } else {
                        return "REGEXP_EXTRACT(" + columnName + ", " + quoteLiteral(argsStr) + ", 1)";
                    }
                }
                return columnName;
                
            case "SORT_KEY":
                if (StringUtils.isNotBlank(argsStr)) {
                    String[] sortArgs = argsStr.split(",");
                    // SORT_KEY ignores the column. It concatenates the first and third arguments
                    // as columns, each through columnSafeWrap, around the second argument as a
                    // quoted separator: [src_ip, -, dst_port] gives CONCAT(host(src_ip)::text,
                    // '-', dst_port::int4).
                    if (sortArgs.length == 3) {
                        return "CONCAT(" + columnSafeWrap(sortArgs[0].trim()) + ", " + quoteLiteral(sortArgs[1].trim()) + ", " + columnSafeWrap(sortArgs[2].trim()) + ")";
                    }
                }
                return columnName;
                
            case "FLOOR":
                return "FLOOR(" + columnName + ")";
                
            case "LOG4JPAYLOADEXTRACTIP":
                return "extract_ip_from_log4j(" + columnName + ")";
                
            case "LOG4JPAYLOADEXTRACTDOMAIN":
                return "extract_domain_from_log4j(" + columnName + ")";
                
            case "TO_CHAR":
                // Formats the column with the fixed pattern YYYYMMDD.
                return "TO_CHAR(" + columnName + ", 'YYYYMMDD')";
                
            case "HOST":
                // HOST extracts the address part of an inet value, which is then cast to text.
                return "HOST(" + columnName + ")::text";
                
            // Any other name is used as the SQL function, upper-cased, with the column as its only
            // argument: lower gives LOWER(col), and the arguments are dropped.
            default:
                // 默认情况，直接使用函数名
                return functionName + "(" + columnName + ")";
        }
    }
    
    /**
     * 解析JsonB类型的arguments参数
     */
    private String parseJsonbArguments(Object arguments) {
        // Null arguments give an empty string, which the branches above treat as no arguments.
        if (arguments == null) {
            return "";
        }
        
        String argsStr = arguments.toString();
        // Bracketed text is handled as a JSON array by string operations only: the brackets are
        // cut off and every double quote is removed, so ["a","b"] becomes a,b and [] becomes
        // empty. Other text is returned as is.
        if (argsStr.trim().startsWith("[") && argsStr.trim().endsWith("]")) {
            try {
                // 简单的JSON数组解析
                String trimmed = argsStr.trim().substring(1, argsStr.trim().length() - 1);
                if (trimmed.isEmpty()) {
                    return "";
                }
                // 移除引号
                return trimmed.replace("\"", "");
            } catch (Exception e) {
                log.warn("解析arguments失败: {}", argsStr, e);
                return "";
            }
        }
        
        return argsStr;
    }
    
    /**
     * 安全地提取字段值
     */
    private String parseJsonValue(Object value) {
        // Null becomes an empty string; other values go through JsonbUtil.parseString.
        if (value == null) {
            return "";
        }
        // 使用JsonbUtil解析字符串值
        return JsonbUtil.parseString(value);
    }
    
    /**
     * 解析JSON数组格式的值，转换为SQL IN列表
     */
    private String parseJsonArray(String value) {
        // A blank value gives an empty list text.
        if (StringUtils.isBlank(value)) {
            return "";
        }
        
        // 如果是JSON数组格式，转换为SQL IN格式
        if (value.trim().startsWith("[") && value.trim().endsWith("]")) {
            try {
                String trimmed = value.trim().substring(1, value.trim().length() - 1);
                if (trimmed.isEmpty()) {
                    return "";
                }
                // 字符串元素转为SQL字面量，数字保持原样
                List<String> items = new ArrayList<>();
                for (Object item : JSON.parseArray(value.trim())) {
                    items.add(item == null || item instanceof Number ? String.valueOf(item) : quoteLiteral(item.toString()));
                }
                return String.join(",", items);
            } catch (Exception e) {
                // A malformed array is logged and falls through to the comma split below, brackets
                // included.
                log.warn("解析JSON数组失败: {}", value, e);
            }
        }
        
        // 非JSON数组：按逗号拆分，逐个包装
        List<String> items = new ArrayList<>();
        // Plain text is split on commas, and each trimmed part goes through wrapValue, so 80, http
        // gives 80,'http'.
        for (String item : value.split(",")) {
            items.add(wrapValue(item.trim()));
        }
        return String.join(",", items);
    }
    
    @Override
    public String buildFullSql(String selectClause, String fromClause, String whereClause, 
                              String groupByClause, String havingClause) {
        // SELECT and FROM are always written. The optional clauses follow in SQL order only when
        // non-blank, and every clause ends with a newline.
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append(selectClause).append("\n");
        sqlBuilder.append(fromClause).append("\n");
        
        if (StringUtils.isNotBlank(whereClause)) {
            sqlBuilder.append(whereClause).append("\n");
        }
        
        if (StringUtils.isNotBlank(groupByClause)) {
            sqlBuilder.append(groupByClause).append("\n");
        }
        
        if (StringUtils.isNotBlank(havingClause)) {
            sqlBuilder.append(havingClause).append("\n");
        }
        
        return sqlBuilder.toString();
    }
    
    /**
     * 对特定字段进行类型转换
     */
    private String columnSafeWrap(String columnName) {
        // IP字段转text，端口字段转int4
        if (columnName.toLowerCase().endsWith("ip")) {
            // Any name ending in ip in any case, such as src_ip, is read through host() and cast
            // to text. The ip test runs first, so a name matching both rules takes this form.
            return "host(" + columnName + ")::text";
        }
        if (columnName.toLowerCase().contains("port")) {
            // Otherwise, a name containing port anywhere, such as dst_port, is cast to int4.
            return columnName + "::int4";
        }
        return columnName;
    }
    
    /**
     * 包装值，确保正确的SQL格式
     */
    private String wrapValue(String value) {
        // Null becomes the SQL keyword NULL.
        if (value == null) {
            return "NULL";
        }
        
        // 如果是数字或NULL，直接返回
        if (value.equalsIgnoreCase("NULL") || value.matches("\\d+")) {
            // Only NULL in any case and digit-only strings stay bare: 42 is written as 42, while
            // -1 and 4.5 fail the \d+ test and are quoted.
            return value;
        }
        
        // 已经被引号包围的取其内容，再转为SQL字面量
        if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
            // A value already in single quotes is unwrapped and requoted, so 'abc' stays 'abc' and
            // any inner quotes are doubled.
            return quoteLiteral(value.substring(1, value.length() - 1));
        }
        return quoteLiteral(value);
    }
    
    /**
     * 转为SQL字符串字面量：单引号加倍，值不会结束字面量
     */
    private String quoteLiteral(String value) {
        // Doubling each single quote keeps it inside the literal, so O'Brien becomes 'O''Brien'; a
        // null value becomes the quoted text 'null'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
    
    /**
     * 解析arguments为参数列表：JSON数组按元素，否则按逗号拆分
     */
    private List<String> parseArgumentList(Object arguments) {
        // Callers reach this only with non-blank flattened arguments, so arguments is non-null
        // here. A bracketed value is parsed by fastjson into strings, keeping commas inside
        // elements; on failure, or for plain text, the value is split on commas without trimming.
        String argsStr = arguments.toString().trim();
        if (argsStr.startsWith("[")) {
            try {
                return JSON.parseArray(argsStr, String.class);
            } catch (Exception e) {
                log.warn("解析arguments失败: {}", argsStr, e);
            }
        }
        return Arrays.asList(argsStr.split(","));
    }
    
    /**
     * 构建字段表达式（重载版本，用于AnalysisField）
     */
    private String buildColumnExpression(AnalysisField field) {
        // Output fields use the same function rules as filters and HAVING conditions.
        return buildColumnExpressionInternal(field.getFn(), field.getColumnName(), field.getArguments());
    }
    
    /**
     * 构建WHERE条件
     */
    @Deprecated
    private String buildWhereConditions(List<AnalysisWhereCondition> conditions) {
        // Rows with a null or zero parent id are roots. Each root is expanded with its
        // descendants, and the root texts are joined by spaces.
        if (conditions == null || conditions.isEmpty()) {
            return "";
        }
        
        // 构建条件树
        List<AnalysisWhereCondition> rootConditions = new ArrayList<>();
        for (AnalysisWhereCondition cond : conditions) {
            if (cond.getParentCondId() == null || cond.getParentCondId().intValue() == 0) {
                rootConditions.add(cond);
            }
        }
        
        // When no row is a root, the flat builder handles the whole list instead.
        if (rootConditions.isEmpty()) {
            // 如果没有根条件，直接构建平面条件
            return buildFlatConditions(conditions);
        }
        
        // 构建树状条件
        List<String> conditionParts = new ArrayList<>();
        for (AnalysisWhereCondition root : rootConditions) {
            conditionParts.add(buildConditionNode(root, conditions));
        }
        
        return String.join(" ", conditionParts);
    }
    
    /**
     * 构建条件节点
     */
    @Deprecated
    private String buildConditionNode(AnalysisWhereCondition node, List<AnalysisWhereCondition> allConditions) {
        // Each node contributes its logical operator followed by a space, then its children's
        // text, depth-first in list order. Children are found by scanning all rows for a parent id
        // equal to this node's id, so each level costs a full pass over the list.
        StringBuilder nodeBuilder = new StringBuilder();
        
        // 添加逻辑操作符
        if (StringUtils.isNotBlank(node.getLogicalOp())) {
            nodeBuilder.append(node.getLogicalOp()).append(" ");
        }
        
        // 找到所有子节点
        List<AnalysisWhereCondition> children = new ArrayList<>();
        for (AnalysisWhereCondition cond : allConditions) {
            // The node's condition id must be non-null for this equals call; a child with a null
            // parent id never matches.
            if (node.getCondId().equals(cond.getParentCondId())) {
                children.add(cond);
            }
        }
        
        // 递归构建子节点
        for (AnalysisWhereCondition child : children) {
            nodeBuilder.append(buildConditionNode(child, allConditions));
        }
        
        return nodeBuilder.toString();
    }
    
    /**
     * 构建条件表达式
     */
    @Deprecated
    private String buildConditionExpression(AnalysisWhereCondition condition) {
        return "";
    }
    
    /**
     * 构建平面条件
     */
    @Deprecated
    private String buildFlatConditions(List<AnalysisWhereCondition> conditions) {
        // Logical operators are collected only after a part already exists, and the collected
        // parts are joined by spaces.
        List<String> conditionParts = new ArrayList<>();
        
        for (AnalysisWhereCondition cond : conditions) {
            if (StringUtils.isNotBlank(cond.getLogicalOp()) && !conditionParts.isEmpty()) {
                conditionParts.add(cond.getLogicalOp());
            }
        }
        
        return String.join(" ", conditionParts);
    }
}
