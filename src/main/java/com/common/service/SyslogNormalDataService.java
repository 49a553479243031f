/*
 * Writes normalized log records to one of two tables through the two mappers. insertDynamic fills
 * missing created_at and log_time with the current time and drops a tc_hostip value that is not an
 * IPv4 literal. It then sends the map to the alarm mapper when event_level is non-null, and to the
 * data mapper otherwise. insertByEntity and batchInsert apply the same time defaults but always
 * use the data mapper. convertEntityToMap turns an entity into a column-keyed map suitable for the
 * dynamic path.
 */
package com.common.service;

import cn.hutool.core.lang.Validator;
import com.common.entity.SyslogNormalData;
import com.common.mapper.SyslogNormalAlarmMapper;
import com.common.mapper.SyslogNormalDataMapper;

import java.beans.PropertyDescriptor;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 标准化数据处理服务类
 * 负责将动态结构数据插入合适的表中
 */
@Service
public class SyslogNormalDataService {


    private static final Logger logger = LoggerFactory.getLogger(SyslogNormalDataService.class);

    @Autowired
    private SyslogNormalDataMapper syslogNormalDataMapper;
    
    @Autowired
    private SyslogNormalAlarmMapper syslogNormalAlarmMapper;

    /**
     * 动态插入数据，含 event_level 的写入告警表，否则写入数据表
     * @param dataMap 动态结构的数据Map
     * @return 插入的记录数
     */
    @Transactional
    public int insertDynamic(Map<String, Object> dataMap) {
        // 确保必要字段存在
        if (!dataMap.containsKey("created_at")) {
            // The defaults are written into the caller's map; containsKey means a key present with
            // a null value stays null, and the type is java.util.Date, unlike the LocalDateTime
            // defaults in insertByEntity.
            dataMap.put("created_at", new Date());
        }
        if (!dataMap.containsKey("log_time")) {
            dataMap.put("log_time", new Date());
        }

        // 特殊处理IP字段
        if (dataMap.containsKey("tc_hostip") && dataMap.get("tc_hostip") != null
                && !isValidIP(dataMap.get("tc_hostip").toString())) {
            String hostip = dataMap.get("tc_hostip").toString();
            logger.error("tc_hostip 字段非IP类型，值为：{}，将赋值为null", hostip);
            // The key is removed, not set to null, so a hostname such as web01 leaves the map with
            // no tc_hostip at all.
            dataMap.remove("tc_hostip");
        }

        // 根据数据内容选择合适的表进行插入
        if (dataMap != null && dataMap.get("event_level") != null) {
            // Any non-null event_level, whatever its type, routes the row to the alarm mapper.
            return syslogNormalAlarmMapper.insertDynamic(dataMap);
        } else {
            return syslogNormalDataMapper.insertDynamic(dataMap);
        }
    }

    @Transactional
    public int insertByEntity(SyslogNormalData entity) {
        // 确保必要字段存在
        if (entity.getCreatedAt() == null) {
            entity.setCreatedAt(LocalDateTime.now());
        }
        if (entity.getLogTime() == null) {
            entity.setLogTime(LocalDateTime.now());
        }
        return syslogNormalDataMapper.insertByEntity(entity);
    }

    /**
     * 批量插入数据
     * @param dataList 数据列表
     * @return 插入的记录数
     */
    @Transactional
    public int batchInsert(List<Map<String, Object>> dataList) {
        // A null or empty list returns 0 without calling the mapper.
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }
        
        // 确保每条数据都有必要的字段
        for (Map<String, Object> data : dataList) {
            // Only the time defaults are applied per row; there is no IP check or event_level
            // routing, so every row goes to the data mapper.
            if (!data.containsKey("created_at")) {
                data.put("created_at", new Date());
            }
            if (!data.containsKey("log_time")) {
                data.put("log_time", new Date());
            }
        }
        
        // Under @Transactional, a runtime exception from the mapper rolls back the whole batch.
        return syslogNormalDataMapper.batchInsert(dataList);
    }

    /**
     * 将实体对象转换为动态结构Map
     * @param entity 实体对象
     * @return 转换后的Map
     */
    public Map<String, Object> convertEntityToMap(SyslogNormalData entity) {
        // BeanWrapper reads each property through its getter.
        BeanWrapper wrapper = new BeanWrapperImpl(entity);
        Map<String, Object> result = new HashMap<>();
        
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            String propertyName = pd.getName();
            // Skips the class property that every bean exposes through getClass.
            if ("class".equals(propertyName)) {
                continue;
            }
            
            Object value = wrapper.getPropertyValue(propertyName);
            // Null properties are left out, so when this map feeds insertDynamic a null createdAt
            // or logTime is later filled with the current time.
            if (value != null) {
                // 将驼峰命名转换为下划线命名
                String columnName = camelToSnake(propertyName);
                // For example, a property named tcHostIP becomes the key tc_host_ip.
                result.put(columnName, value);
            }
        }
        
        return result;
    }

    /**
     * 检查字符串是否为有效的IP地址
     *
     * @param ipString 要检查的字符串
     * @return 如果是有效的IP地址格式则返回true，否则返回false
     */
    public static boolean isValidIP(String ipString) {
        // 要求IPv4字面量（数字加点的形式），不做域名解析
        return Validator.isIpv4(ipString);
    }


    /**
     * 将驼峰命名转换为下划线命名
     * @param propertyName 属性名称
     * @return 转换后的列名
     */
    private String camelToSnake(String propertyName) {
        // 连续大写（如 getPProcessUname 的属性 PProcessUname）也在词首前断开：p_process_uname
        return propertyName.replaceAll("([a-z])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toLowerCase();
    }
}
