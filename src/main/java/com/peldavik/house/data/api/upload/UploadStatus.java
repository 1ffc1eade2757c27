/*
 * Mutable progress value for one upload, holding the percent text, a completion flag and the file
 * id the server returns.
 */
package com.peldavik.house.data.api.upload;

/**
 * 上传进度：percent 为已上传的百分比文本（如 "45%"），完成时带上服务器返回的文件id
 */
public class UploadStatus {

    private String percent = "0%";
    private boolean complete;
    private String successId;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
        // Completing forces the text to 100%, while clearing the flag leaves the percent as it
        // was.
        if (complete) {
            percent = "100%";
        }
    }

    public String getSuccessId() {
        return successId;
    }

    public void setSuccessId(String successId) {
        this.successId = successId;
    }
}
