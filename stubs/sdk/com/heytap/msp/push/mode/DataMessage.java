// Stand-in for HeyTap push's DataMessage (SDK not served by any registry): the fields of one
// pushed data message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String appPackage;
    private final String content;
    private final String description;
    private final String messageID;
    private final String taskID;
    private final String title;

    /**
     * Fields are set only through this constructor, while the SDK's DataMessage is filled through
     * setters and carries more fields.
     */
    public DataMessage(String appPackage, String content, String description, String messageID, String taskID, String title) {
        this.appPackage = appPackage;
        this.content = content;
        this.description = description;
        this.messageID = messageID;
        this.taskID = taskID;
        this.title = title;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getTitle() {
        return title;
    }
}
