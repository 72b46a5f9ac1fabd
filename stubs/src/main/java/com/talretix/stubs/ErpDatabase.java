package com.talretix.stubs;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

/**
 * Stand-in for the ERP's SQL Server, which cannot run here: an H2 database in SQL Server mode,
 * in memory, created from schema.sql with no rows and served over TCP on 127.0.0.1. One database
 * holds every company: catalogs are ignored, so DEMO.dbo.INVMB and DSCSYS.dbo.DSCMA both resolve to
 * schema dbo.
 */
public class ErpDatabase {

    public static final String OPTIONS = ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
            + ";IGNORE_CATALOGS=TRUE";

    /** The in-memory database, open while this connection is held. */
    private static Connection keeper;

    /**
     * Creates mem:DEMO from schema.sql (once per JVM) and serves it on the given TCP port.
     */
    public static synchronized Server start(int port) throws SQLException {
        if (keeper == null) {
            keeper = DriverManager.getConnection("jdbc:h2:mem:DEMO" + OPTIONS, "sa", "");
            RunScript.execute(keeper, new InputStreamReader(
                    ErpDatabase.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8));
        }
        return Server.createTcpServer("-tcpPort", String.valueOf(port)).start();
    }
}
