/*
 * Tests SyslogService.sendSyslogMessage against loopback listeners on ports the operating system
 * picks. Over UDP the content must arrive as one datagram, unchanged. Any other protocol value,
 * null included, goes over TCP, where the content is followed by a newline and the connection is
 * then closed. The method returns true when the message is sent and false when the TCP connection
 * is refused. Five-second socket timeouts keep a lost message from hanging a test.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.SyslogRequest;
import com.common.service.SyslogService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** SyslogService sends a request's content to a listener on this machine, over UDP or TCP. */
@SpringBootTest
class SyslogServiceTest {

    @Autowired
    private SyslogService service;

    private static SyslogRequest request(int port, String protocol, String content) {
        SyslogRequest r = new SyslogRequest();
        r.setIp("127.0.0.1");
        r.setPort(port);
        r.setProtocol(protocol);
        r.setLogContent(content);
        return r;
    }

    @Test
    void udpDatagramCarriesTheContent() throws Exception {
        // Port 0 lets the operating system choose a free port, read back with getLocalPort.
        try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            receiver.setSoTimeout(5000);
            assertThat(service.sendSyslogMessage(request(receiver.getLocalPort(), "udp", "<14>Oct 1 12:00:00 fw1 deny 203.0.113.5"))).isTrue();
            DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
            // Blocks until the datagram arrives, or throws once the five-second timeout passes.
            receiver.receive(packet);
            assertThat(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8))
                    .isEqualTo("<14>Oct 1 12:00:00 fw1 deny 203.0.113.5");
        }
    }

    @Test
    void tcpSendsTheContentAsOneLine() throws Exception {
        // any protocol other than UDP goes over TCP
        for (String protocol : new String[]{"TCP", null}) {
            // A backlog of 1 is enough: the service connects before accept is called, and that one
            // connection waits in the queue.
            try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                listener.setSoTimeout(5000);
                assertThat(service.sendSyslogMessage(request(listener.getLocalPort(), protocol, "<13>1 host app - - - hello"))).isTrue();
                try (Socket peer = listener.accept()) {
                    peer.setSoTimeout(5000);
                    // readAllBytes returns only at end of stream, so this also proves the service
                    // closed the connection after writing.
                    assertThat(new String(peer.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).isEqualTo("<13>1 host app - - - hello\n");
                }
            }
        }
    }

    @Test
    void unreachableTcpPortReturnsFalse() throws Exception {
        int closedPort;
        // Binding and then closing the socket yields a port with nothing listening, so a TCP
        // connect to it should be refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        assertThat(service.sendSyslogMessage(request(closedPort, "TCP", "lost"))).isFalse();
    }
}
