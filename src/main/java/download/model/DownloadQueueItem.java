/*
 * Mutable entry holding a task ID, task name and enabled flag. The constructor sets all three, and
 * plain getters and setters read or replace each one with no checks, so null names and any integer
 * ID are kept.
 */
package download.model;

public class DownloadQueueItem {

    private int taskId;

    private String taskName;

    private boolean enabled;

    public DownloadQueueItem(int taskId, String taskName, boolean enabled) {
        this.taskId = taskId;
        this.taskName = taskName;
        this.enabled = enabled;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskId() {
        return taskId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean val) {
        enabled = val;
    }

    public void setTaskName(String val) {
        taskName = val;
    }

    public void setTaskId(int val) {
        taskId = val;
    }

}
