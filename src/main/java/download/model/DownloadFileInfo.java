/*
 * Mutable holder pairing an integer task ID with a task name and an enabled flag. The constructor
 * sets all three, and each has a plain getter and setter. Nothing is validated or shared, so a
 * null name is kept as given.
 */
package download.model;

public class DownloadFileInfo {

    private int taskId;

    private String taskName;

    private boolean enabled;

    public DownloadFileInfo(int taskId, String taskName,boolean enabled) {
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
