package download.model;

public class DownloadTaskInfo {

    private int taskId;

    private String taskName;

    private boolean enabled;

    /**
     * Mutable task descriptor of ID, name and enabled flag, all set by the constructor. Each field
     * has a plain getter and setter with no validation, so null names and any integer ID pass
     * through unchanged.
     */
    public DownloadTaskInfo(int taskId, String taskName,boolean enabled) {
        this.taskId = taskId;
        this.taskName = taskName;
        this.enabled = enabled;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean val) {
        this.enabled = val;
    }

    public void setTaskName(String val) {
        this.taskName = val;
    }

    public void setTaskId(int val) {
        this.taskId = val;
    }
}
