package com.talretix.stubs;

/**
 * Starts the stand-ins on 127.0.0.1: the ERP database (H2 TCP port from stub.h2.port, default 9092),
 * the DPC approval service (port from stub.dpc.port, default 8090) and the SRM (port from
 * stub.srm.port, default 8300). Point the service at them with stubs/application-stub.yml.
 */
public class StandIns {

    public static void main(String[] args) throws Exception {
        int h2Port = Integer.getInteger("stub.h2.port", 9092);
        int dpcPort = Integer.getInteger("stub.dpc.port", 8090);
        int srmPort = Integer.getInteger("stub.srm.port", 8300);
        ErpDatabase.start(h2Port);
        DpcServer.start(dpcPort);
        SrmServer.start(srmPort);
        System.out.println("ERP database stand-in: jdbc:h2:tcp://127.0.0.1:" + h2Port + "/mem:DEMO");
        System.out.println("DPC stand-in: http://127.0.0.1:" + dpcPort + "/PostDPC");
        System.out.println("SRM stand-in: http://127.0.0.1:" + srmPort + "/cus/");
    }
}
