package com.elnelia.merchant_platform.bean;

/**
 * Payment QR code of a created order (scan/userScanPayUnify).
 */
public class OrderTempResult {
    public String QRcode;

    public String getQRcode() {
        return QRcode;
    }
}
