/*
 * Extracts grouped syslog data for a time window page by page, converts each page with
 * DataTransformer and passes it to DataLoader. The visit method reads from SyslogNormalDataMapper
 * and writes AlarmVisit rows. The alarm method reads from SyslogNormalAlarmMapper and writes Alarm
 * rows. The 24-hour method reads from SyslogNormalDataMapper but writes Alarm rows. Each method
 * counts groups first, then pages with offset and pageSize, and wraps any failure during paging in
 * a RuntimeException.
 */
package com.common.service;

import com.common.entity.Alarm;
import com.common.entity.AlarmVisit;
import com.common.entity.GroupedSyslogData;
import com.common.mapper.SyslogNormalAlarmMapper;
import com.common.mapper.SyslogNormalDataMapper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class DataExtractor {
    private static final Logger log = LoggerFactory.getLogger(DataExtractor.class);

    @Autowired
    private SyslogNormalDataMapper syslogNormalDataMapper;

    @Autowired
    private SyslogNormalAlarmMapper syslogNormalAlarmMapper;

    @Autowired
    private DataTransformer dataTransformer;

    @Autowired
    private DataLoader dataLoader;

    /**
     * Rows per page, read from etl.batch.page-size and 1000 when unset. It is used both to size
     * the page loop and as the query limit.
     */
    @Value("${etl.batch.page-size:1000}")
    private int pageSize;


    /**
     * Takes both bounds as "yyyy-MM-dd HH:mm:ss" strings and loads the groups as AlarmVisit rows.
     */
    public void extractAndProcessQueryHoursGroupedData(String strStartTime, String strEndTime) {

        // 定义解析格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Parsing happens before the try, so a malformed time string throws DateTimeParseException
        // rather than the wrapped RuntimeException.
        LocalDateTime endTime = LocalDateTime.parse(strEndTime, formatter);
        LocalDateTime startTime = LocalDateTime.parse(strStartTime, formatter);
        log.info("开始处理指定时间范围内访问日志数据，时间范围: {} - {}", startTime, endTime);
        try {
            // 1. 获取总分组数量
            Long totalGroups = syslogNormalDataMapper.count24HoursGroupedData(startTime, endTime);
            log.info("指定时间范围分组数据量: {} 组", totalGroups);
            // The count is unboxed here, and a zero count ends the method before any page is read.
            if (totalGroups == 0) {
                log.info("没有需要处理的数据");
                return;
            }

            // 2. 分页查询分组后的总数
            int totalPages = (int) Math.ceil((double) totalGroups / pageSize);
            long totalProcessed = 0;
            for (int page = 1; page <= totalPages; page++) {
                int offset = (page - 1) * pageSize;

                List<GroupedSyslogData> groupedDataList = syslogNormalDataMapper.select24HoursGroupedDataByPage(
                        startTime, endTime, offset, pageSize);
                // An empty page is skipped without touching the loader, and the loop still runs to
                // totalPages.
                if (!groupedDataList.isEmpty()) {
                    // 4. 数据转换
                    List<AlarmVisit> alarmList = dataTransformer.transformGroupedDataVisit(groupedDataList);

                    // 5. 数据入库
                    dataLoader.batchInsertAlarmVisits(alarmList);
                    totalProcessed += groupedDataList.size();

                    // Progress counts groups fetched, not rows the loader managed to insert. For
                    // example, 2000 of 2500 logs 80.00.
                    double progress = (double) totalProcessed / totalGroups * 100;
                    log.info("分组数据处理进度: {}/{} ({}%)", totalProcessed, totalGroups, String.format("%.2f", progress));
                }
                // 每处理50页执行一次GC
                if (page % 50 == 0) {
                    System.gc();
                    log.debug("执行GC清理内存");
                }
            }
            log.info("分组数据处理完成，共处理 {} 组数据", totalProcessed);
        } catch (Exception e) {
            log.error("访问日志数据抽取处理失败", e);
            throw new RuntimeException("ETL处理失败", e);
        }
    }


    /**
     * Same paging flow as the visit method, but counts and pages through SyslogNormalAlarmMapper
     * and writes Alarm rows via transformGroupedData.
     */
    public void extractAndProcessQueryHoursAlarm(String strStartTime, String strEndTime) {

        // 定义解析格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime endTime = LocalDateTime.parse(strEndTime, formatter);
        LocalDateTime startTime = LocalDateTime.parse(strStartTime, formatter);

        log.info("开始处理告警类型指定时间范围内数据，时间范围: {} - {}", startTime, endTime);
        try {
            // 1. 获取总分组数量
            Long totalGroups = syslogNormalAlarmMapper.count24HoursGroupedData(startTime, endTime);
            log.info("指定时间范围分组数据量: {} 组", totalGroups);
            if (totalGroups == 0) {
                log.info("没有需要处理的数据");
                return;
            }

            // 2. 分页查询分组后的总数
            int totalPages = (int) Math.ceil((double) totalGroups / pageSize);
            long totalProcessed = 0;
            for (int page = 1; page <= totalPages; page++) {
                int offset = (page - 1) * pageSize;

                List<GroupedSyslogData> groupedDataList = syslogNormalAlarmMapper.select24HoursGroupedDataByPage(
                        startTime, endTime, offset, pageSize);
                if (!groupedDataList.isEmpty()) {
                    // 4. 数据转换
                    List<Alarm> alarmList = dataTransformer.transformGroupedData(groupedDataList);

                    // 5. 数据入库
                    dataLoader.batchInsertAlarms(alarmList);
                    totalProcessed += groupedDataList.size();

                    double progress = (double) totalProcessed / totalGroups * 100;
                    log.info("分组数据处理进度: {}/{} ({}%)", totalProcessed, totalGroups, String.format("%.2f", progress));
                }
                // 每处理50页执行一次GC
                if (page % 50 == 0) {
                    System.gc();
                    log.debug("执行GC清理内存");
                }
            }
            log.info("分组数据处理完成，共处理 {} 组数据", totalProcessed);
        } catch (Exception e) {
            log.error("告警日志数据抽取处理失败", e);
            throw new RuntimeException("ETL处理失败", e);
        }
    }


    /**
     * Uses a rolling window of the last 24 hours, read through SyslogNormalDataMapper but
     * converted with transformGroupedData into Alarm rows.
     */
    public void extractAndProcess24HoursGroupedData() {
        // The window is fixed once at the start, so the count and every page query use the same
        // bounds.
        LocalDateTime endTime = LocalDateTime.now();
        LocalDateTime startTime = endTime.minusHours(24);

        log.info("开始处理24小时内数据，时间范围: {} - {}", startTime, endTime);
        try {
            // 1. 获取总分组数量
            Long totalGroups = syslogNormalDataMapper.count24HoursGroupedData(startTime, endTime);
            log.info("24小时内分组数据量: {} 组", totalGroups);
            if (totalGroups == 0) {
                log.info("没有需要处理的数据");
                return;
            }

            // 2. 分页查询分组后的总数
            int totalPages = (int) Math.ceil((double) totalGroups / pageSize);
            long totalProcessed = 0;
            for (int page = 1; page <= totalPages; page++) {
                int offset = (page - 1) * pageSize;

                //抽取数据
                List<GroupedSyslogData> groupedDataList = syslogNormalDataMapper.select24HoursGroupedDataByPage(
                        startTime, endTime, offset, pageSize);
                if (!groupedDataList.isEmpty()) {
                    // 4. 数据转换
                    List<Alarm> alarmList = dataTransformer.transformGroupedData(groupedDataList);

                    // 5. 数据入库
                    dataLoader.batchInsertAlarms(alarmList);
                    totalProcessed += groupedDataList.size();
                    double progress = (double) totalProcessed / totalGroups * 100;
                    log.info("分组数据处理进度: {}/{} ({}%)", totalProcessed, totalGroups, String.format("%.2f", progress));
                }
                // 每处理50页执行一次GC
                if (page % 50 == 0) {
                    System.gc();
                    log.debug("执行GC清理内存");
                }
            }
            log.info("分组数据处理完成，共处理 {} 组数据", totalProcessed);
        } catch (Exception e) {
            log.error("数据抽取处理失败", e);
            throw new RuntimeException("ETL处理失败", e);
        }
    }



}
