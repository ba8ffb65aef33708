/*
 * Parsed QR scan payload: a type code plus a nested data block whose qrUuid is the value
 * PCLoginParam needs.
 */
package com.telvonex.android.tjmhjygd.app.main.scan.entity;

import java.io.Serializable;

/**
 * 扫码结果
 */

public class ScanResult implements Serializable {


    /**
     * qrcodeData : {"enterpriseUuid":"...","appUuid":"0000","userUuid":"...","orgBusinessUuid":"","qrUuid":"d9e092627bcacb5452c3d23299857d0b"}
     * qrcodeTypeCode : 1002
     */

    public QrcodeData qrcodeData;
    public String qrcodeTypeCode;

    /**
     * Static nested, so it can be created without an outer ScanResult instance; it holds fields
     * only, with no logic.
     */
    public static class QrcodeData {
        /**
         * enterpriseUuid : ...
         * appUuid : 0000
         * userUuid : ...
         * orgBusinessUuid :
         * qrUuid : d9e092627bcacb5452c3d23299857d0b
         */

        public String enterpriseUuid;
        public String appUuid;
        public String userUuid;
        public String orgBusinessUuid;
        public String qrUuid;
    }
}
