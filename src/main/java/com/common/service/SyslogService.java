/*
 * Sends syslog text to a given host over UDP or TCP and reports success as a boolean.
 * sendSyslogMessage picks the transport from the request's protocol and sends the request's log
 * content as it is. Every failure is logged and turned into false. formatSyslogMessage,
 * calculatePri and the two lookup tables build a <PRI>TIMESTAMP HOSTNAME MESSAGE line from
 * facility and severity names.
 */
package com.common.service;

import com.common.entity.SyslogRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Syslog消息发送服务
 */
@Service
public class SyslogService {

    private static final Logger logger = LoggerFactory.getLogger(SyslogService.class);

    /**
     * Returns true only when the chosen transport succeeds; an exception raised before dispatch,
     * for example by the request getters, is caught below and yields false.
     */
    public boolean sendSyslogMessage(SyslogRequest request) {
        logger.info("开始发送syslog消息: IP={}, Port={}", request.getIp(), request.getPort());
        
        try {
            // 使用传入的syslog消息
            String syslogMessage = request.getLogContent();
            logger.debug("传入的syslog消息: {}", syslogMessage);
            
            // Only UDP in any letter case selects datagrams; every other protocol value, null
            // included, goes over TCP.
            if ("UDP".equalsIgnoreCase(request.getProtocol())) {
                return sendUdpSyslog(request.getIp(), request.getPort(), syslogMessage);
            } else {
                return sendTcpSyslog(request.getIp(), request.getPort(), syslogMessage);
            }
            
        } catch (Exception e) {
            logger.error("发送syslog消息失败", e);
            return false;
        }
    }
    
    /**
     * With facility LOCAL0, severity WARNING and content abc, this yields <132> followed by a
     * timestamp such as Mar 05 14:03:07, then the hostname and abc.
     */
    private String formatSyslogMessage(SyslogRequest request) {
        // 标准Syslog格式: <PRI>TIMESTAMP HOSTNAME MESSAGE
        int pri = calculatePri(request.getFacility(), request.getSeverity());
        // A new SimpleDateFormat is made per call because the class is not thread-safe; the month
        // abbreviation follows the JVM default locale, and no year is included.
        String timestamp = new SimpleDateFormat("MMM dd HH:mm:ss").format(new Date());
        String hostname = "myapp";

        return String.format("<%d>%s %s %s", 
                pri, timestamp, hostname, request.getLogContent());
    }
    
    private int calculatePri(String facility, String severity) {
        // 计算PRI值: PRI = Facility * 8 + Severity
        int facilityValue = getFacilityValue(facility);
        int severityValue = getSeverityValue(severity);
        // Example: LOCAL0 (16) and WARNING (4) give 16 * 8 + 4 = 132; unknown names on both sides
        // fall back to 1 * 8 + 6 = 14.
        return facilityValue * 8 + severityValue;
    }
    
    private int getFacilityValue(String facility) {
        // Names match in any letter case; a null facility throws NullPointerException, and codes
        // 12 to 15 have no case, so they fall to the default.
        switch (facility.toUpperCase()) {
            case "KERN": return 0;
            case "USER": return 1;
            case "MAIL": return 2;
            case "DAEMON": return 3;
            case "AUTH": return 4;
            case "SYSLOG": return 5;
            case "LPR": return 6;
            case "NEWS": return 7;
            case "UUCP": return 8;
            case "CRON": return 9;
            case "AUTHPRIV": return 10;
            case "FTP": return 11;
            case "LOCAL0": return 16;
            case "LOCAL1": return 17;
            case "LOCAL2": return 18;
            case "LOCAL3": return 19;
            case "LOCAL4": return 20;
            case "LOCAL5": return 21;
            case "LOCAL6": return 22;
            case "LOCAL7": return 23;
            default: return 1; // USER
        }
    }
    
    private int getSeverityValue(String severity) {
        // Names match in any letter case; full names such as ERROR or CRITICAL are not listed and
        // map to the default 6.
        switch (severity.toUpperCase()) {
            case "EMERG": return 0; // 紧急
            case "ALERT": return 1; // 警报
            case "CRIT": return 2;  // 严重
            case "ERR": return 3;   // 错误
            case "WARNING": return 4; // 警告
            case "NOTICE": return 5;  // 通知
            case "INFO": return 6;    // 信息
            case "DEBUG": return 7;   // 调试
            default: return 6; // INFO
        }
    }
    
    private boolean sendUdpSyslog(String ip, int port, String message) {
        try (DatagramSocket socket = new DatagramSocket()) {
            InetAddress address = InetAddress.getByName(ip);
            // The bytes use the platform default charset, and the whole message goes in one
            // datagram with no trailing newline.
            byte[] buffer = message.getBytes();
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length, address, port);
            
            // A successful send only means the datagram left this host; UDP gives no delivery
            // confirmation.
            socket.send(packet);
            logger.info("Syslog消息发送成功");
            return true;
            
        } catch (SocketException e) {
            // SocketException is a subclass of IOException, so it must be caught first for both
            // handlers to compile and apply.
            logger.error("创建Socket失败", e);
            return false;
        } catch (IOException e) {
            logger.error("发送数据失败", e);
            return false;
        }
    }


    private boolean sendTcpSyslog(String ip, int port, String message) {
        Socket socket = null;
        OutputStream outputStream = null;
        try {
            // 建立TCP连接
            socket = new Socket(ip, port);
            // SO_TIMEOUT bounds only blocking reads; the connect in the constructor and the writes
            // below are not limited by it.
            socket.setSoTimeout(5000); // 5秒超时

            outputStream = socket.getOutputStream();

            // 发送消息
            byte[] buffer = (message + "\n").getBytes();
            // The trailing line feed ends the message on the byte stream, where the UDP path
            // relies on the datagram boundary instead.
            outputStream.write(buffer);
            outputStream.flush();

            logger.info("TCP Syslog消息发送成功: {}:{}", ip, port);
            return true;

        } catch (UnknownHostException e) {
            // UnknownHostException is also a subclass of IOException, so it has to precede the
            // broader catch.
            logger.error("无法解析主机地址: {}", ip, e);
            return false;
        } catch (IOException e) {
            logger.error("TCP连接或发送数据失败: {}:{}", ip, port, e);
            return false;
        } finally {
            // 确保资源被释放
            if (outputStream != null) {
                // The stream is closed before the socket; a null reference means the failure
                // happened before that resource was opened.
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logger.warn("关闭输出流时发生异常", e);
                }
            }

            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    logger.warn("关闭socket时发生异常", e);
                }
            }
        }
    }
}
