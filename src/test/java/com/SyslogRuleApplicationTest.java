package com;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.kafka.config.KafkaListenerEndpointRegistry;
import org.springframework.kafka.listener.MessageListenerContainer;

/**
 * The whole application context starts against the services of scripts/start-services.sh,
 * with the Kafka listener of SysLogProcessor running.
 */
@SpringBootTest
class SyslogRuleApplicationTest {

    @Autowired
    private KafkaListenerEndpointRegistry registry;

    @Test
    void contextStartsWithKafkaListenerRunning() {
        // isNotEmpty keeps allMatch from passing on an empty list of containers.
        assertThat(registry.getListenerContainers()).isNotEmpty().allMatch(MessageListenerContainer::isRunning);
    }
}
