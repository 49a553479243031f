/*
 * Checks the algorithm mapper against rows written with raw SQL: findEnabledAlgorithms must return
 * only the row that has status 1 and del_flag "0", while findById reads a row whatever its flags
 * and gives null for an unknown id.
 */
package com.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.SecExceptionAlgorithm;
import com.common.mapper.SecExceptionAlgorithmMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Exception-detection algorithm settings: enabled means status 1 and not deleted. */
@SpringBootTest
class SecExceptionAlgorithmMapperTest {

    @Autowired
    private SecExceptionAlgorithmMapper mapper;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void enabledAlgorithmsAndLookupById() {
        jdbc.update("DELETE FROM sec_exception_algorithm");
        // Each of the three rows covers one case: id 1 qualifies, id 2 is disabled, and id 3 is
        // enabled but has del_flag "2".
        jdbc.update("INSERT INTO sec_exception_algorithm (id, status, del_flag) VALUES (1, 1, '0'), (2, 0, '0'), (3, 1, '2')");

        assertThat(mapper.findEnabledAlgorithms()).extracting(SecExceptionAlgorithm::getId).containsExactly(1L);
        SecExceptionAlgorithm deleted = mapper.findById(3L);
        assertThat(deleted.getStatus()).isEqualTo(1);
        assertThat(deleted.getDelFlag()).isEqualTo("2");
        assertThat(mapper.findById(4L)).isNull();
    }
}
