package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * Multi-file upload result (common/commomUploadFile): the stored paths in upload order.
 */
public class FileResult {
    public List<String> list;

    public List<String> getList() {
        return list;
    }
}
