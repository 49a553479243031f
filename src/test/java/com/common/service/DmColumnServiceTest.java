/*
 * Exercises DmColumnService against the database of the Spring test context, starting from an
 * empty dm_column table. The single test adds rows through the service one at a time and in a
 * batch, then adds a soft-deleted row with raw SQL. It then checks that each finder, count and
 * selectAllNormal leave that row out while still applying its own filter.
 */
package com.common.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.common.entity.DmColumn;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class DmColumnServiceTest {

    @Autowired
    private DmColumnService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void setUp() {
        // The assertions depend on the table starting empty: count expects exactly 4 and several
        // lists are matched exactly.
        jdbc.update("DELETE FROM dm_column");
    }

    /**
     * Every row gets storage type "inet", so only the name, the display name and the three flags
     * differ between test rows.
     */
    private static DmColumn column(String name, String displayName, boolean builtIn, boolean hidden, Boolean notNormalizable) {
        DmColumn column = new DmColumn();
        column.setName(name);
        column.setDisplayName(displayName);
        column.setIsBuiltIn(builtIn);
        column.setIsHidden(hidden);
        column.setIsNotNormalizable(notNormalizable);
        column.setStorageDataType("inet");
        return column;
    }

    @Test
    void insertsFindsAndCountsColumns() {
        DmColumn src = column("src_ip", "源IP", true, false, false);
        DmColumn dest = column("dest_ip", "目的IP", false, false, true);
        assertThat(service.insert(src)).isEqualTo(1);
        service.insert(dest);
        // insert writes the generated id back into the entity, and the lookups by id below depend
        // on that.
        assertThat(src.getId()).isNotNull();
        assertThat(service.batchInsert(List.of(column("tc_flag", "标记", false, true, null),
                column("file_md5", "文件MD5", false, false, null)))).isEqualTo(2);
        // This row has deleted_at set and bypasses the service, so every read below must skip it.
        // That is why findAll lists four names and count is 4, not 5.
        jdbc.update("INSERT INTO dm_column (name, display_name, is_built_in, deleted_at) VALUES ('old_ip', '旧IP', true, now())");

        DmColumn byId = service.findById(src.getId());
        assertThat(byId).extracting(DmColumn::getName, DmColumn::getDisplayName, DmColumn::getIsBuiltIn,
                DmColumn::getStorageDataType).containsExactly("src_ip", "源IP", true, "inet");
        assertThat(service.findByDmColumnId(src.getId())).isEqualTo(byId);
        assertThat(service.findByName("dest_ip").getId()).isEqualTo(dest.getId());
        assertThat(service.findAll()).extracting(DmColumn::getName).containsExactlyInAnyOrder("src_ip", "dest_ip", "tc_flag", "file_md5");
        // A fragment of the display name is enough: "IP" matches both src_ip and dest_ip, while
        // old_ip is skipped as deleted.
        assertThat(service.findByDisplayName("IP")).extracting(DmColumn::getName).containsExactlyInAnyOrder("src_ip", "dest_ip");
        assertThat(service.findByIsBuiltIn(true)).extracting(DmColumn::getName).containsExactly("src_ip");
        DmColumn hidden = new DmColumn();
        hidden.setIsHidden(true);
        // A probe entity with only isHidden set filters on that flag alone; tc_flag is the only
        // hidden row.
        assertThat(service.findByCondition(hidden)).extracting(DmColumn::getName).containsExactly("tc_flag");
        assertThat(service.count()).isEqualTo(4L);
        // selectAllNormal returns maps keyed by database column name. It drops dest_ip, the one
        // row whose isNotNormalizable is true, and keeps tc_flag and file_md5, whose flag is null.
        assertThat(service.selectAllNormal()).extracting(m -> m.get("name")).containsExactly("src_ip", "tc_flag", "file_md5");
        assertThat(service.selectAllNormal().get(0)).containsEntry("id", src.getId()).containsEntry("display_name", "源IP");
    }
}
