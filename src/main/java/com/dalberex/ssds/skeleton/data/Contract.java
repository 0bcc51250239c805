/*
 * Serializable contract record with status, file links and a list of template files; the nested
 * file type is Serializable too, so the whole object graph can be serialized.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class Contract implements Serializable {

    public int status;
    public String fileName;
    public String previewUrl;
    public String downloadUrl;
    public String h5url;
    public int ltgyUpdataStatus;
    public List<TempLateFileVo>tempLateFileVos;
    public long contractId;
    public int type;//合同模板类型0电子合同，1 PDF合同

    public static class TempLateFileVo implements Serializable{
        public String fileId;
        public String fileName;
        public String fileUrl;
    }
}
